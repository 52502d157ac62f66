/*
 * Holds the category, feed section and flag that parameterize a feed page fetch.
 */
package com.zalvovik.screen.main.page.feed

import com.zalvovik.domain.model.feed.FeedSection

data class FeedPageFetchParams(
    val categoryId: String?,
    val feedMode: FeedSection,
    val isShazamActive: Boolean,
)
