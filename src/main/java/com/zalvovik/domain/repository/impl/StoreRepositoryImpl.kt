/*
 * Serves store items from a sortable local cache that is filled from a remote item source. The
 * FetchCache pairs the remote list fetch with a save into the cache, and getAll waits on it before
 * reading the cache. A single store fetched by id is likewise saved through the cache on its way
 * back. The current store shown to observers is kept apart, in a relay.
 */
package com.zalvovik.domain.repository.impl

import com.zalvovik.data.cache.store.ItemCache
import com.zalvovik.data.cache.store.SortableCache
import com.zalvovik.domain.Optional
import com.zalvovik.domain.model.cache.FetchCache
import com.zalvovik.domain.model.StoreItem
import com.zalvovik.domain.repository.ProductRepository
import com.zalvovik.utils.reactive.flatMapCompletableThenValue
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

internal class StoreRepositoryImpl(
        private val cacheDataStore: SortableCache,
        private val cloudDataStore: ItemCache
) : ProductRepository {

    // Fetches the stores from the cloud and stores the result in the local cache
    private val offlineStores = FetchCache(cloudDataStore::getItems, cacheDataStore::saveSortables)

    /**
     * The relay starts empty, so observeCurrent emits nothing until setCurrent is first called;
     * after that each new subscriber gets the last value.
     */
    private val storeRelay = BehaviorRelay.create<Optional<StoreItem>>()

    /**
     * The fetch side only signals completion or an error, so the lists come from the cache stream,
     * which includes updates written by the fetch.
     */
    override fun observeAll(): Observable<List<StoreItem>> = Observable.merge(cacheDataStore.observeSortables(), offlineStores.listen().toObservable())

    /**
     * The cached stores once the first fetch of the session has stored the server's list (a
     * fetch error reaches the caller).
     */
    override fun getAll(): Single<List<StoreItem>> = offlineStores.listen().andThen(cacheDataStore.getSortables())

    override fun getById(storeId: String): Single<StoreItem> = fetchStore(storeId)

    override fun add(storeItem: StoreItem): Completable = cacheDataStore.saveSortable(storeItem)

    override fun setCurrent(store: Optional<StoreItem>) = storeRelay.accept(store)

    override fun observeCurrent(): Observable<Optional<StoreItem>> = storeRelay

    /**
     * This reads the cache, not storeRelay, so it can differ from what observeCurrent last
     * emitted.
     */
    override fun getCurrent(): Single<StoreItem> = cacheDataStore.getSortable()

    override fun remove(store: StoreItem): Completable = cacheDataStore.removeSortable(store)

    /**
     * flatMapCompletableThenValue chains the cache save onto the fetched item before the item is
     * passed on.
     */
    private fun fetchStore(storeId: String): Single<StoreItem> =
            cloudDataStore.getItem(storeId)
                    .flatMapCompletableThenValue { cacheDataStore.saveSortable(it) }
}
