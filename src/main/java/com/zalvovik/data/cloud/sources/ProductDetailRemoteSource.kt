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
     * There are two getProductModel overloads: by sku, ean and size, or by productId and
     * variantId.
     */
    fun getProductModel(sku: String, ean: String, size: String): Single<ProductModel>

    fun getProductModel(productId: String, variantId: String): Single<ProductModel>

    fun getBannerProducts(ids: List<String>): Single<List<BannerProductItem>>

    fun getFeeds(productId: String): Single<Paginator<FeedItem>>

    /**
     * Here page is a String, with skip and take passed separately.
     */
    fun getRelatedProducts(id: String, page: String, category: String, skip: Int, take: Int): Single<Paginator<FeedItem>>

    fun getRecentlyViewed(productId: String, page: Int): Single<Paginator<FeedItem>>

    /**
     * category is nullable here, while the other calls need it.
     */
    fun getTags(id: String, tags: FilterPayload, category: String?): Single<List<Tag>>

    /**
     * This has the same parameter list as getRelatedProducts, so check which one is called.
     */
    fun searchProducts(id: String, page: String, category: String, skip: Int, take: Int): Single<Paginator<FeedItem>>


}
