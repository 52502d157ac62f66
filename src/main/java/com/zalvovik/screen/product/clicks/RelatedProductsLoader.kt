/*
 * Fetches one page of "also bought" recommendations for the product in the params and maps them to
 * feed items. fetchPage builds a SearchRequest from the params, the page index and a fixed page
 * size, then maps the result into a PagingResult.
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

/**
 * Loads pages of products that were also bought together with the given one.
 */
class RelatedProductsLoader(
    private val getOtherProductsUseCase: ProductRecommendationsUseCase,
    private val feedProductMapper: ProductItemMapper
) : PageLoader<ProductItem, OtherProductsFetchParams> {

    override fun fetchPage(
        page: Int,
        params: OtherProductsFetchParams
    ) = getOtherProductsUseCase.load(
        SearchRequest(
            params.productId,
            params.query,
            params.businessCategoryId,
            page,
            PRODUCTS_PER_PAGE,
            RecommendationType.AlsoBought
        )
    ).map {
        // The items are built with the user's country language, and the response's totalPages is
        // passed on with them.
        PagingResult(
            feedProductMapper.toItems(it.paginator.items, params.userCountryLanguage),
            it.paginator.totalPages
        )
    }

    companion object {
        /**
         * Each request asks for at most 10 products, so page 2 covers the 11th to the 20th if
         * pages start at 1.
         */
        private const val PRODUCTS_PER_PAGE = 10
    }
}
