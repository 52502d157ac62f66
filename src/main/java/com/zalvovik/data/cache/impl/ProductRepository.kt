/*
 * Writes products to a DAO, either a single ProductModel or a list of FeedItem converted in one
 * mapAll pass and inserted together. Neither Completable sets a scheduler, so the insert runs on
 * the thread that subscribes.
 */
package com.zalvovik.data.cache.impl

import com.zalvovik.data.cache.database.CacheDatabase
import com.zalvovik.data.cache.store.SubscriptionCache
import com.zalvovik.data.mapper.store.FeedItemToCacheMapper
import com.zalvovik.data.mapper.store.RecentProductMapper
import com.zalvovik.data.auth.login.ProductCacheMapper
import com.zalvovik.domain.model.ProductModel
import com.zalvovik.domain.model.feed.FeedItem
import io.reactivex.Completable

internal class ProductRepository(
    appDatabase: CacheDatabase,
    private val itemToEntityMapper: ProductCacheMapper,
    private val entityToItemMapper: RecentProductMapper,
    private val feedItemToProductEntityMapper: FeedItemToCacheMapper
) : SubscriptionCache {

    private val productsDao = appDatabase.reviewDao()

    /**
     * Mapping and insert are deferred until subscription.
     */
    override fun saveSubscription(productModel: ProductModel): Completable = Completable.fromAction {
        val entity = itemToEntityMapper.map(productModel)
        productsDao.insert(entity)
    }

    /**
     * run passes the mapped entity list straight to insertAll as its single argument.
     */
    override fun saveSubscriptions(products: List<FeedItem>): Completable = Completable.fromAction {
        feedItemToProductEntityMapper
            .mapAll(products)
            .run(productsDao::insertAll)
    }
}
