/*
 * Caches store items in two ways. Lists of stores go through a DAO and come back as domain items,
 * while a single store is held only in a volatile in-memory field. Writes and one-shot reads run
 * on the IO scheduler, and list saves log failures with Timber. The in-memory store is set by
 * removeSortable on the single-thread scheduler and read by getSortable, so getSortable fails
 * until removeSortable has completed at least once in this instance.
 */
package com.zalvovik.data.cache.impl

import com.zalvovik.data.cache.database.CacheDatabase
import com.zalvovik.data.cache.entity.OfflineStore
import com.zalvovik.data.cache.store.SortableCache
import com.zalvovik.data.store.toCache
import com.zalvovik.data.store.toDomain
import com.zalvovik.domain.model.StoreItem
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.NoSuchElementException

/**
 * Store cache: stores are kept in the database, the user store only in memory.
 */
internal class OfflineStoreRepository(
    appDatabase: CacheDatabase
) : SortableCache {

    /**
     * Volatile so that a value written on the single scheduler is visible to getSortable on
     * whatever thread subscribes to it.
     */
    @Volatile
    private var offlineStore: StoreItem? = null

    private val offlineStoresDao = appDatabase.shipmentDao()
    private val singleThreadScheduler = Schedulers.single()

    override fun saveSortable(offlineStore: StoreItem): Completable = Completable.fromAction {
        offlineStoresDao.insertAll(listOf(offlineStore.toCache()))
    }.subscribeOn(Schedulers.io()).doOnError(StoreErrorLogger::logError)

    override fun saveSortables(stores: List<StoreItem>): Completable =
        Completable.fromAction {
            offlineStoresDao.insertAll(stores.map { it.toCache() })
        }.subscribeOn(Schedulers.io()).doOnError(SaveStoresErrorLogger::logError)

    override fun getSortables(): Single<List<StoreItem>> =
        offlineStoresDao.loadAll()
            .subscribeOn(Schedulers.io())
            .map(StoreListMapper::toStoreItems)

    /**
     * distinctUntilChanged compares whole entity lists, so a DAO emission equal to the previous
     * one reaches no subscriber.
     */
    override fun observeSortables(): Observable<List<StoreItem>> =
        offlineStoresDao.observeAll().toObservable()
            .subscribeOn(Schedulers.io())
            .distinctUntilChanged()
            .map(StoreListFeedMapper::toStoreItems)

    override fun removeSortable(store: StoreItem): Completable = Completable.fromAction {
        offlineStore = store
    }.subscribeOn(singleThreadScheduler)

    /**
     * There is no subscribeOn, so this runs on the subscriber's thread. An unset field gives
     * onError with NoSuchElementException.
     */
    override fun getSortable(): Single<StoreItem> = Single.fromCallable {
        offlineStore ?: throw NoSuchElementException("no user store found")
    }

    private object SaveStoresErrorLogger {
        fun logError(e: Throwable) = Timber.e(e)
    }

    private object StoreErrorLogger {
        fun logError(e: Throwable) = Timber.e(e)
    }

    private object StoreListMapper {
        fun toStoreItems(list: List<OfflineStore>): List<StoreItem> = list.mapNotNull { cacheStore ->
            cacheStore.toDomain()
        }
    }

    private object StoreListFeedMapper {
        fun toStoreItems(list: List<OfflineStore>): List<StoreItem> = list.mapNotNull { cacheStore ->
            cacheStore.toDomain()
        }
    }
}
