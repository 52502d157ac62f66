/*
 * Declares a cart entry cache with single and bulk saves, a one-shot read, an Observable of the
 * entry list, and removal by ids or entirely.
 */
package com.zalvovik.data.cache.store

import com.zalvovik.domain.model.CartItem
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface EntryCache {
    fun saveEntry(entry: CartItem): Completable
    fun getEntries(): Single<List<CartItem>>
    fun saveEntries(entries: List<CartItem>): Completable
    fun observeEntries(): Observable<List<CartItem>>
    fun clearEntries(): Completable
    fun removeEntries(ids: List<String>): Completable
}
