/*
 * Feed page arguments: category id and section required; both titles default to null.
 */
package com.zalvovik.screen.main.page.model

import com.zalvovik.domain.model.feed.FeedSection

data class OpenFeedPageParameters(
    val categoryId: String,
    val feedMode: FeedSection,
    val sourceCategoryTitle: String? = null,
    val categoryTitle: String? = null
)
