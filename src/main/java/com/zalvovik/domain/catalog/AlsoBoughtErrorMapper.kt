package com.zalvovik.domain.catalog

import com.zalvovik.domain.model.Paginator
import io.reactivex.functions.Function

// A failed also-bought request yields an empty page instead of an error.
object AlsoBoughtErrorMapper : Function<Throwable, RecommendationResult> {
    /**
     * The throwable is dropped; with an empty list, the combiner always falls back to similar
     * products.
     */
    override fun apply(it: Throwable): RecommendationResult {
        return RecommendationResult(
            type = RecommendationType.AlsoBought,
            paginator = Paginator(emptyList(), 0, 0, 0, 0),
        )
    }
}
