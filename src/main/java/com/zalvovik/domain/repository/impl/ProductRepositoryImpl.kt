/*
 * Routes product searches, filter tag lookups and suggestion feeds straight to the remote source,
 * and writes related data into local caches along the way. Both product fetches hand a
 * merchant-detail save to flatMapSingleThenValue when the product carries merchant info. Saving a
 * search writes to two caches in a fixed order.
 */
package com.zalvovik.domain.repository.impl

import com.zalvovik.data.cache.store.DetailCache
import com.zalvovik.data.cache.store.SubscriptionCache
import com.zalvovik.data.cache.impl.RecentProductCache
import com.zalvovik.data.cloud.sources.ProductDetailRemoteSource
import com.zalvovik.domain.model.FilterPayload
import com.zalvovik.domain.model.Paginator
import com.zalvovik.domain.model.ProductModel
import com.zalvovik.domain.model.Tag
import com.zalvovik.domain.model.feed.FeedItem
import com.zalvovik.domain.repository.SearchRepository2
import com.zalvovik.utils.reactive.flatMapSingleThenValue
import io.reactivex.Completable
import io.reactivex.Single

class ProductRepositoryImpl constructor(
    private val productsCloudDataStore: ProductDetailRemoteSource,
    private val productsCacheDataStore: SubscriptionCache,
    private val merchantCacheDataStore: DetailCache,
    private val recentProductsDatabaseDataStore: RecentProductCache
) : SearchRepository2 {

    override fun searchWithFilter(
        searchQuery: String?,
        filter: FilterPayload?,
        propertyName: String
    ): Single<List<Tag>> {
        return productsCloudDataStore.getFilterProperties(searchQuery, filter, propertyName)
    }

    /**
     * The remote call takes page before pageSize, the reverse of this method's parameter order, so
     * the arguments are reordered positionally here; the same holds in searchProductsPaged.
     */
    override fun searchProducts(
        excludeId: String,
        searchQuery: String,
        subType: String?,
        pageSize: Int,
        page: Int
    ): Single<Paginator<FeedItem>> {
        return productsCloudDataStore.getSimilarProducts(excludeId, searchQuery, subType, page, pageSize)
    }

    override fun searchProductsPaged(
        excludeId: String,
        searchQuery: String,
        sort: String?,
        pageSize: Int,
        page: Int
    ): Single<Paginator<FeedItem>> {
        return productsCloudDataStore.getRelatedProducts(excludeId, searchQuery, sort, page, pageSize)
    }

    override fun fetchSuggestions(productId: String): Single<Paginator<FeedItem>> {
        return productsCloudDataStore.getFeedItemsByProduct(productId)
    }

    /**
     * When merchantInfo is null the lambda returns a Single of the product itself and no merchant
     * save is attempted; otherwise the merchant detail is passed to saveDetail.
     */
    override fun observeProduct(productEan: String, merchantId: String): Single<ProductModel> {
        return productsCloudDataStore.getProductByEan(
            productEan,
            merchantId
        ).flatMapSingleThenValue {
            it.merchantInfo?.let(merchantCacheDataStore::saveDetail)
                ?: Single.just(it)
        }
    }

    /**
     * Same merchant-detail handling as observeProduct, but keyed by product id with an optional
     * seller and category name.
     */
    override fun observeProductDetails(
        productId: String,
        seller: String?,
        categoryName: String?
    ): Single<ProductModel> {
        return productsCloudDataStore.getProduct(
            productId,
            seller,
            categoryName
        ).flatMapSingleThenValue {
            it.merchantInfo?.let(merchantCacheDataStore::saveDetail)
                ?: Single.just(it)
        }
    }

    /**
     * The last-viewed write is subscribed only after the subscription save completes; if that save
     * fails, the last-viewed write never runs and the error is returned.
     */
    override fun saveSearch(productModel: ProductModel): Completable {
        return productsCacheDataStore.saveSubscription(productModel)
            .andThen(recentProductsDatabaseDataStore.saveLastViewed(productModel))
    }
}
