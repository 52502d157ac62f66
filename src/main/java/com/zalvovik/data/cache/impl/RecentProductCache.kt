package com.zalvovik.data.cache.impl

import com.zalvovik.data.mapper.store.RecentProductMapper
import com.zalvovik.data.cache.database.CacheDatabase
import com.zalvovik.data.cache.entity.RecentEntity
import com.zalvovik.data.cache.store.SubscriptionListCache
import com.zalvovik.domain.model.ProductModel
import com.zalvovik.domain.model.feed.FeedItem
import io.reactivex.Completable
import io.reactivex.Maybe
import org.joda.time.DateTime

class RecentProductCache(
    appDatabase: CacheDatabase,
    private val entityToItemMapper: RecentProductMapper
) : SubscriptionListCache {

    private val recentsDao = appDatabase.notificationDao()

    override fun observeSubscriptionList(): Maybe<List<FeedItem>> =
        recentsDao.observeAll().map(entityToItemMapper::mapAll)

    override fun saveSubscriptionList(products: List<FeedItem>): Completable =
        Completable.fromAction {
            // Offsets shrink with position: for 3 items, index 0 gets now+3 ms and index 2 gets
            // now+1 ms, so list order survives a sort by insertedInCacheAt. Each item also reads its own
            // now().
            recentsDao.insertAll(products.mapIndexed { index, product ->
                RecentEntity(
                    productId = product.id,
                    // earlier items get later timestamps
                    insertedInCacheAt = DateTime.now().plusMillis(products.size - index)
                )
            })

        }


    /**
     * Stamps the product with the current time, so it counts as the most recently seen.
     */
    fun saveLastViewed(productModel: ProductModel): Completable =
        Completable.fromAction {
            recentsDao.insert(RecentEntity(productModel.id, DateTime.now()))
        }


    override fun clearSubscriptionList(): Completable = Completable.fromAction {
        recentsDao.deleteAll()
    }
}
