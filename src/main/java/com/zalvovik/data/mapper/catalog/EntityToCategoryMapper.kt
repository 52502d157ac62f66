/*
 * Rebuilds an API Category from its cached CategoryEntity, the reverse of CategoryToEntityMapper.
 * parentId is not carried back.
 */
package com.zalvovik.data.mapper.catalog

import com.zalvovik.data.cache.entity.CategoryEntity
import com.zalvovik.data.cloud.api.model.Category
import com.zalvovik.data.cloud.api.model.CategoryOptionsDto
import com.zalvovik.data.cloud.api.model.CategorySettingDto
import com.zalvovik.data.mapper.Mapper

class EntityToCategoryMapper : Mapper<CategoryEntity, Category>() {
    override fun map(item: CategoryEntity): Category {
        // A setting with options is always created here, even though Category accepts a null
        // setting. A category read from cache therefore never has a null setting, and a missing
        // loyalty flag comes back as the stored false.
        return Category(
            id = item.id,
            title = item.title,
            active = item.active,
            sort = item.sort,
            showMenu = item.showMenu,
            count = item.count,
            logoUrl = item.logoUrl,
            color = item.color,
            setting = CategorySettingDto(
                options = CategoryOptionsDto(
                    isLoyalty = item.isLoyalty
                )
            )
        )
    }
}
