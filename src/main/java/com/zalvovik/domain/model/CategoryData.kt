/*
 * Carries a category's id and title, built from an API Category by copying just those two fields.
 */
package com.zalvovik.domain.model

import com.zalvovik.data.cloud.api.model.Category

data class CategoryData(
    val id: String,
    val title: String
) {
    companion object {
        fun fromCategory(category: Category): CategoryData {
            return CategoryData(category.id, category.title)
        }

        /** [fromCategory] under the name the method references use. */
        fun from(category: Category) = fromCategory(category)
    }
}
