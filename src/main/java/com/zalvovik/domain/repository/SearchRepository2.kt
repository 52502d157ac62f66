package com.zalvovik.domain.repository

import com.zalvovik.domain.model.FilterPayload
import com.zalvovik.domain.model.Paginator
import com.zalvovik.domain.model.ProductModel
import com.zalvovik.domain.model.Tag
import com.zalvovik.domain.model.feed.FeedItem
import io.reactivex.Completable
import io.reactivex.Single

interface SearchRepository2 {
    /**
     * price is nullable, so a search can run without it.
     */
    fun searchProducts(query: String, type: String, price: String?, depth: Int, page: Int): Single<Paginator<FeedItem>>
    fun fetchSuggestions(query: String): Single<Paginator<FeedItem>>
    fun observeProductDetails(id: String, type: String?, price: String?): Single<ProductModel>
    fun observeProduct(id: String, price: String): Single<ProductModel>
    fun searchProductsPaged(query: String, tag: String, sort: String?, depth: Int, page: Int): Single<Paginator<FeedItem>>
    fun searchWithFilter(id: String?, product: FilterPayload?, variant: String): Single<List<Tag>>
    fun saveSearch(query: ProductModel): Completable
    /**
     * Default shortcut that looks up details by id alone, passing null for type and price.
     */
    fun observeSearchResult(productId: String): Single<ProductModel> =
        observeProductDetails(productId, null, null)
}
