package com.zalvovik.data.cloud.sources

import com.zalvovik.domain.model.FilterPayload
import com.zalvovik.domain.model.Paginator
import com.zalvovik.domain.model.ProductModel
import com.zalvovik.domain.model.Tag
import com.zalvovik.domain.model.banner.BannerProductItem
import com.zalvovik.domain.model.feed.FeedItem
import io.reactivex.Single
interface ProductDetailRemoteSource {


    /**
     * A product is fetched by id (with merchant and variant), or by ean and merchant.
     */
    fun getProduct(productId: String, merchantId: String?, variantId: String?): Single<ProductModel>

    fun getProductByEan(productEan: String, merchantId: String): Single<ProductModel>

    fun getProductPreviews(ids: List<String>): Single<List<BannerProductItem>>

    fun getFeedItemsByProduct(productId: String): Single<Paginator<FeedItem>>

    /**
     * The filter is optional; page and pageSize page the result.
     */
    fun getRelatedProducts(excludeId: String, searchQuery: String, filter: String?, page: Int, pageSize: Int): Single<Paginator<FeedItem>>

    fun getFeedByUser(fuser: String, page: Int): Single<Paginator<FeedItem>>

    /**
     * searchQuery and filterPayload are optional; propertyName is required.
     */
    fun getFilterProperties(searchQuery: String?, filterPayload: FilterPayload?, propertyName: String): Single<List<Tag>>

    /**
     * This has the same parameter list as getRelatedProducts, so check which one is called.
     */
    fun getSimilarProducts(excludeId: String, searchQuery: String, filter: String?, page: Int, pageSize: Int): Single<Paginator<FeedItem>>


}
