/*
 * Picks between two repository searches for a similar-products page. When isOnline() on the
 * settings repository returns true, searchProductsPaged is called; otherwise searchProducts is
 * called. Both get exclude, query, businessCategoryId, perPage and page in that order, so only the
 * repository method differs.
 */
package com.zalvovik.domain.catalog

import com.zalvovik.domain.model.Paginator
import com.zalvovik.domain.model.feed.FeedItem
import com.zalvovik.domain.repository.SearchRepository2
import com.zalvovik.domain.repository.SettingsRepository
import io.reactivex.Single

open class GetSimilarProductsUseCase(
    private val productsRepository: SearchRepository2,
    private val abTestRepository: SettingsRepository,
) {

    fun execute(params: SimilarProductsParams): Single<Paginator<FeedItem>> =
        if (abTestRepository.isOnline()) {
            productsRepository.searchProductsPaged(
                params.exclude,
                params.query,
                params.businessCategoryId,
                params.perPage,
                params.page,
            )
        } else {
            productsRepository.searchProducts(
                params.exclude,
                params.query,
                params.businessCategoryId,
                params.perPage,
                params.page,
            )
        }
}
