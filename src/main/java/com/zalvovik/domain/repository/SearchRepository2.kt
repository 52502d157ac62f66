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
     * subType is nullable, so a search can run without it.
     */
    fun searchProducts(excludeId: String, searchQuery: String, subType: String?, pageSize: Int, page: Int): Single<Paginator<FeedItem>>
    fun fetchSuggestions(productId: String): Single<Paginator<FeedItem>>
    fun observeProductDetails(productId: String, seller: String?, categoryName: String?): Single<ProductModel>
    fun observeProduct(productEan: String, merchantId: String): Single<ProductModel>
    fun searchProductsPaged(excludeId: String, searchQuery: String, sort: String?, pageSize: Int, page: Int): Single<Paginator<FeedItem>>
    fun searchWithFilter(searchQuery: String?, filter: FilterPayload?, propertyName: String): Single<List<Tag>>
    fun saveSearch(productModel: ProductModel): Completable
    /**
     * Default shortcut that looks up details by id alone, passing null for seller and categoryName.
     */
    fun observeSearchResult(productId: String): Single<ProductModel> =
        observeProductDetails(productId, null, null)
}
