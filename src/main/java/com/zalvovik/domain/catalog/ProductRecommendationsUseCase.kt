/*
 * Loads product recommendations of the kind a SearchRequest names: similar products, also-bought
 * products, or both. Each single-kind load maps its page into a RecommendationResult and reports
 * to its own performance trace, starting on subscribe and marking success or failure before
 * stopping. For Undefined, both loads run on the computation scheduler and are zipped, so the
 * combined result waits for both and fails if either fails.
 */
package com.zalvovik.domain.catalog

import com.zalvovik.di.factories.PerformanceTraces
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class ProductRecommendationsUseCase(
    private val getSimilarProductsUseCase: GetSimilarProductsUseCase,
    private val getAlsoBoughtProductsUseCase: ProductFetcher,
    private val performanceTracer: PerformanceTraces,
) {

    fun load(params: SearchRequest): Single<RecommendationResult> {
        return when (params.type) {
            RecommendationType.Undefined -> loadBoth(params)
            RecommendationType.AlsoBought -> loadAlsoBought(params.originalProductId)
            RecommendationType.Similar -> loadSimilar(params)
        }
    }


    private fun loadSimilar(params: SearchRequest): Single<RecommendationResult> {

        return getSimilarProductsUseCase
            .execute(
                SimilarProductsParams(
                    params.originalProductId,
                    params.query,
                    params.filterValue,
                    params.limit,
                    params.page,
                ),
            )
            .map(SimilarMapper)

            .doOnSubscribe { performanceTracer.productSimilarProducts.start() }
            .doOnError { performanceTracer.productSimilarProducts.markFailure().stop() }
            .doOnSuccess { performanceTracer.productSimilarProducts.markSuccess().stop() }
    }

    /**
     * Fetch errors become an empty AlsoBought page before the trace hooks run, so this Single does
     * not fail on them and the trace records success.
     */
    private fun loadAlsoBought(originalProductId: String): Single<RecommendationResult> {
        return getAlsoBoughtProductsUseCase
            .fetchProduct(originalProductId)
            .map(AlsoBoughtMapper)
            .onErrorReturn(AlsoBoughtErrorMapper)

            .doOnSubscribe { performanceTracer.productAlsoBoughtProducts.start() }
            .doOnError { performanceTracer.productAlsoBoughtProducts.markFailure().stop() }
            .doOnSuccess { performanceTracer.productAlsoBoughtProducts.markSuccess().stop() }
    }

    /**
     * RecommendationCombiner keeps the also-bought result when it has three or more items and
     * otherwise takes the similar one; for example, two also-bought items yield the similar page.
     */
    private fun loadBoth(params: SearchRequest): Single<RecommendationResult> {
        return Single.zip(

            loadAlsoBought(params.originalProductId)
                .subscribeOn(Schedulers.computation()),

            loadSimilar(params)
                .subscribeOn(Schedulers.computation()),

            RecommendationCombiner
        )
    }

    companion object
}
