package com.zalvovik.domain.catalog

import io.reactivex.functions.BiFunction

// Falls back to similar products when fewer than three also-bought items are available.
object RecommendationCombiner : BiFunction<RecommendationResult, RecommendationResult, RecommendationResult> {
    override fun apply(
        alsoBoughtPaginator: RecommendationResult,
        similarResult: RecommendationResult,
    ): RecommendationResult {
        // Two also-bought items return the similar result, while three or more keep the
        // also-bought one.
        return if (alsoBoughtPaginator.paginator.items.size < 3) similarResult else alsoBoughtPaginator
    }
}
