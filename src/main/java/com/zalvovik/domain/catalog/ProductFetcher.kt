/*
 * Fetches a page of feed items for a product id by returning the repository's fetchSuggestions
 * result unchanged.
 */
package com.zalvovik.domain.catalog

import com.zalvovik.domain.model.Paginator
import com.zalvovik.domain.model.feed.FeedItem
import com.zalvovik.domain.repository.SearchRepository2
import io.reactivex.Single

class ProductFetcher(private val productsRepository: SearchRepository2) {

    fun fetchProduct(productId: String): Single<Paginator<FeedItem>> = productsRepository.fetchSuggestions(productId)
}
