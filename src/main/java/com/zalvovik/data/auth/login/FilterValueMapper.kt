/*
 * Converts an API filter value into a domain Tag; the product count becomes the sort order, and a
 * null payload becomes an empty group.
 */
package com.zalvovik.data.auth.login

import com.zalvovik.data.cloud.api.model.FilterValueData
import com.zalvovik.data.mapper.Mapper
import com.zalvovik.domain.model.Tag

class FilterValueMapper : Mapper<FilterValueData, Tag>() {
    override fun map(item: FilterValueData): Tag {
        return Tag(
            key = item.id,
            label = item.value,
            group = item.payload ?: "",
            sortOrder = item.productCount,
        )
    }
}
