/*
 * Wraps a similar-products page, unchanged, in a RecommendationResult tagged Similar, for use as
 * an Rx map step after the search.
 */
package com.zalvovik.domain.catalog

import com.zalvovik.domain.model.Paginator
import com.zalvovik.domain.model.feed.FeedItem
import io.reactivex.functions.Function

object SimilarMapper : Function<Paginator<FeedItem>, RecommendationResult> {
    override fun apply(it: Paginator<FeedItem>): RecommendationResult {
        return RecommendationResult(type = RecommendationType.Similar, paginator = it)
    }
}
