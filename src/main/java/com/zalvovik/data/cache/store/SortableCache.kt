/*
 * Declares a StoreItem cache with single and bulk saves and removal by passing the item itself.
 * Lists are read as a Single or an Observable, and one item is read without arguments.
 */
package com.zalvovik.data.cache.store

import com.zalvovik.domain.model.StoreItem
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface SortableCache {
    fun saveSortable(sortable: StoreItem): Completable
    fun saveSortables(sortables: List<StoreItem>): Completable
    fun getSortables(): Single<List<StoreItem>>
    fun getSortable(): Single<StoreItem>
    fun observeSortables(): Observable<List<StoreItem>>
    fun removeSortable(sortable: StoreItem): Completable
}
