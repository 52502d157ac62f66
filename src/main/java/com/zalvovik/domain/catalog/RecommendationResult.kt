/*
 * Holds a page of feed items; its type is private, so outside code cannot read it.
 */
package com.zalvovik.domain.catalog

import com.zalvovik.domain.model.Paginator
import com.zalvovik.domain.model.feed.FeedItem

class RecommendationResult(
    private val type: RecommendationType,
    val paginator: Paginator<FeedItem>,
)
