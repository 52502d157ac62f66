/*
 * Loads pages of similar-product recommendations for a pager. fetchPage builds a search request
 * from the fetch params and the page number and calls the recommendations use case. It then maps
 * the returned paginator's items into feed items for the user's country and language, passing the
 * page and item totals through unchanged.
 */
package com.zalvovik.screen.product.clicks

import com.zalvovik.domain.catalog.ProductRecommendationsUseCase
import com.zalvovik.domain.catalog.RecommendationType
import com.zalvovik.domain.catalog.SearchRequest
import com.zalvovik.screen.core.data.PageLoader
import com.zalvovik.screen.core.data.PagingResult
import com.zalvovik.screen.core.feed.ProductItem
import com.zalvovik.screen.core.feed.ProductItemMapper
import com.zalvovik.screen.product.model.OtherProductsFetchParams
import io.reactivex.Single

class OtherProductsLoader(
    private val getOtherProductsUseCase: ProductRecommendationsUseCase,
    private val feedProductMapper: ProductItemMapper,
) : PageLoader<ProductItem, OtherProductsFetchParams> {

    /**
     * Each call asks for a fixed batch of ten similar products, and page is forwarded as given.
     * The query and business category from the params narrow the recommendations for the original
     * product.
     */
    override fun fetchPage(
        page: Int,
        params: OtherProductsFetchParams
    ): Single<PagingResult<ProductItem>> = getOtherProductsUseCase
        .load(
            params = SearchRequest(
                originalProductId = params.productId,
                query = params.query,
                filterValue = params.businessCategoryId,
                limit = 10,
                page = page,
                type = RecommendationType.Similar
            )
        )
        .map {
            PagingResult(
                items = feedProductMapper.toItems(
                    items = it.paginator.items,
                    userCountryLanguage = params.userCountryLanguage
                ),
                totalPages = it.paginator.totalPages,
                totalCount = it.paginator.totalCount
            )
        }
}
