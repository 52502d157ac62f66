/*
 * Builds a slider of story banners from a category's child items, passing the parent's text color
 * to every child.
 */
package com.zalvovik.screen.core.banner.model

import com.zalvovik.data.cloud.api.model.Category

class CategoryStoryMapper(
    private val storyMapper: CategoryBannerMapper,
) {

    fun map(category: Category): BannerUiModel {
        return SliderBannerUiModel(
            banners = category.items
                .mapCategories(category.textHexColor),
        )
    }

    private fun List<Category>.mapCategories(
        hexColor: String?,
    ): List<ElementBannerUiModel> {
        // Keeps only children whose showIcon option is true, treating a missing setting or options
        // as false. Then it drops the children that have no logo.
        return asSequence()
            .filter { it.setting?.options?.showIcon ?: false }
            .mapNotNull { storyMapper.map(it, hexColor) }
            .toList()
    }
}
