/*
 * Caches orders in a DAO and keeps each order's checkpoints in a separate KeyedListCache keyed by
 * order id. Reads load order entities, map them to OrderItem and then replace each item's
 * checkpoints with the list from the keyed cache. Writes map items to entities, and only the list
 * save also stores checkpoints. Every chain subscribes on the IO scheduler.
 */
package com.zalvovik.data.cache.impl

import com.zalvovik.data.cache.database.CacheDatabase
import com.zalvovik.data.cache.store.KeyedListCache
import com.zalvovik.data.cache.store.PagedItemCache
import com.zalvovik.data.auth.token.OrderCacheMapper
import com.zalvovik.data.auth.token.OrderToCacheMapper
import com.zalvovik.domain.model.Checkpoint
import com.zalvovik.domain.model.OrderItem
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

internal class OrderRepository(
    appDatabase: CacheDatabase,
    private val itemToEntityMapper: OrderToCacheMapper,
    private val entityToItemMapper: OrderCacheMapper,
    private val checkpointCacheDataStore: KeyedListCache
) : PagedItemCache {

    private val ordersDao = appDatabase.categoryDao()

    /**
     * page is 1-based and the offset is (page - 1) * limit, so page 3 with limit 20 skips 40 rows.
     */
    override fun getPage(page: Int, limit: Int): Maybe<List<OrderItem>> = ordersDao.loadPage(
        limit,
        (page - 1) * limit
    )
        .map(entityToItemMapper::mapAll)
        .flatMap { orders -> orders.attachCheckpoints().toMaybe() }
        .subscribeOn(Schedulers.io())

    /**
     * Order rows are inserted before checkpoints. doOnError comes after both, so a failure in
     * either is logged, and on success the input list itself is emitted.
     */
    override fun savePagedItems(orders: List<OrderItem>): Single<out List<OrderItem>> = Completable
        .fromAction {
            val entities = itemToEntityMapper.mapAll(orders)
            ordersDao.insertAll(entities)
            Timber.d("checkpoint saveOrders")
        }
        .andThen(checkpointCacheDataStore.saveKeyedLists(orders.getCheckpointsPairList()))
        .doOnError(SaveOrdersErrorLogger::logError)
        .andThen(Single.just(orders))
        .subscribeOn(Schedulers.io())

    /**
     * Writes only the order entity, with no checkpoint save chained.
     */
    override fun savePagedItem(orderDetails: OrderItem): Single<out OrderItem> = Completable
        .fromAction {
            val entity = itemToEntityMapper.map(orderDetails)
            ordersDao.insert(entity)
        }
        .doOnError(OrderDetailsErrorLogger::logError)
        .andThen(Single.just(orderDetails))
        .subscribeOn(Schedulers.io())

    /**
     * An absent row completes empty. Otherwise the mapped item's checkpoints are replaced by the
     * keyed cache's list for its id.
     */
    override fun getPagedItem(basketId: String): Maybe<OrderItem> = ordersDao
        .loadByKey(basketId)
        .map(entityToItemMapper::map)
        .flatMap { order ->
            checkpointCacheDataStore.getKeyedList(order.id).flatMapMaybe { checkpoints ->
                OrderItemsAttacher(order).attachItems(checkpoints)
            }
        }
        .subscribeOn(Schedulers.io())

    /**
     * Deletes order rows only and leaves the keyed checkpoint cache untouched.
     */
    override fun clearPagedItems(): Completable = Completable
        .fromAction {
            ordersDao.deleteAll()
        }
        .subscribeOn(Schedulers.io())

    /**
     * Orders with null or empty checkpoints are filtered out first, so the !! cannot throw.
     */
    private fun List<OrderItem>.getCheckpointsPairList() = this.filterNot { it.checkpoints.isNullOrEmpty() }
        .map { it.id to it.checkpoints!! }

    private class OrderItemsAttacher(
        private val order: OrderItem
    ) {
        fun attachItems(checkpoints: List<Checkpoint>): Maybe<OrderItem> = Maybe
            .just(order.copy(checkpoints = checkpoints))
    }

    private object OrderDetailsErrorLogger {
        fun logError(e: Throwable) = Timber.e(e)
    }

    private object SaveOrdersErrorLogger {
        fun logError(e: Throwable) = Timber.e(e)
    }

    /**
     * blockingGet waits for each order's checkpoints in turn on the thread running the callable.
     * An error from any lookup is rethrown and fails the whole Single.
     */
    private fun List<OrderItem>.attachCheckpoints() = Single.fromCallable {
        map { order ->
            val checkpoints = checkpointCacheDataStore.getKeyedList(order.id).blockingGet()
            order.copy(checkpoints = checkpoints)
        }
    }
}
