/*
 * Wraps an also-bought page, unchanged, in a RecommendationResult tagged AlsoBought, for use as an
 * Rx map function.
 */
package com.zalvovik.domain.catalog

import com.zalvovik.domain.model.Paginator
import com.zalvovik.domain.model.feed.FeedItem
import io.reactivex.functions.Function

object AlsoBoughtMapper : Function<Paginator<FeedItem>, RecommendationResult> {
    override fun apply(it: Paginator<FeedItem>): RecommendationResult {
        return RecommendationResult(RecommendationType.AlsoBought, it)
    }
}
