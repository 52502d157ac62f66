/*
 * Converts an API Category into the cached CategoryEntity. toCacheWithParent builds on map and
 * also records which category the entry sits under.
 */
package com.zalvovik.data.mapper.catalog

import com.zalvovik.data.cache.entity.CategoryEntity
import com.zalvovik.data.cloud.api.model.Category
import com.zalvovik.data.mapper.Mapper

class CategoryToEntityMapper : Mapper<Category, CategoryEntity>() {
    /**
     * isLoyalty flattens setting.options.isLoyalty and is false when setting or options is null.
     */
    override fun map(item: Category): CategoryEntity {
        return CategoryEntity(
            id = item.id,
            title = item.title,
            active = item.active,
            sort = item.sort,
            showMenu = item.showMenu,
            count = item.count,
            logoUrl = item.logoUrl,
            color = item.color,
            isLoyalty = item.setting?.options?.isLoyalty ?: false
        )
    }

    /**
     * parentId is set on the built entity after construction, so entities from plain map keep the
     * entity's own default parentId.
     */
    fun toCacheWithParent(item: Category, parentId: String): CategoryEntity {
        return map(item).apply {
            this.parentId = parentId
        }
    }
}
