/*
 * Turns a category that has a logo into a story banner that opens that category, with an optional
 * text color parsed from a hex string.
 */
package com.zalvovik.screen.core.banner.model

import android.graphics.Color
import com.zalvovik.data.auth.profile.ImageMapper
import com.zalvovik.data.cloud.api.model.Category
import com.zalvovik.domain.model.banner.ShowCategoryBannerAction

class CategoryBannerMapper(
    private val imageMapper: ImageMapper,
) {

    fun map(category: Category, hexColor: String?): StoryBannerUiModel? {
        // A category without a logo gives null, and CategoryStoryMapper drops it.
        return category.logo?.let {
            // A null hex string or one that parseColor rejects, such as "#GG0000", leaves the
            // color null instead of throwing.
            val color = try {
                hexColor?.let { Color.parseColor(it) }
            } catch (e: IllegalArgumentException) {
                null
            }
            StoryBannerUiModel(
                image = imageMapper.map(it),
                label = category.title,
                action = ShowCategoryBannerAction(category.id),
                textHexColor = color,
            )
        }
    }
}
