/*
 * Feed lootbox state, separate from the banner model hierarchy.
 */
package com.zalvovik.screen.core.banner.model

data class LootboxFeedUiModel(
    val feedId: String,
    val value: Int,
    val position: Int,
    val isLoading: Boolean,
)
