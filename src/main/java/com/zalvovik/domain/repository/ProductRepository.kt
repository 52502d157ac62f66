/*
 * Declares a reactive store of StoreItem entries with one current selection; setCurrent takes an
 * Optional so passing None clears it, and observeCurrent streams those changes.
 */
package com.zalvovik.domain.repository

import com.zalvovik.domain.Optional
import com.zalvovik.domain.model.StoreItem
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface ProductRepository {

    fun observeAll(): Observable<List<StoreItem>>

    fun getAll(): Single<List<StoreItem>>

    fun add(storeItem: StoreItem): Completable

    fun remove(store: StoreItem): Completable

    fun getCurrent(): Single<StoreItem>

    fun setCurrent(current: Optional<StoreItem>)

    fun observeCurrent(): Observable<Optional<StoreItem>>

    fun getById(storeId: String): Single<StoreItem>
}
