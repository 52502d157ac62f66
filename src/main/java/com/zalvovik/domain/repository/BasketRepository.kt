/*
 * Declares a reactive store of VoucherItem entries with add, clear, one-off and streamed reads.
 */
package com.zalvovik.domain.repository

import com.zalvovik.domain.model.VoucherItem
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface BasketRepository {

    fun getCurrent(): Single<VoucherItem>

    fun observeAll(): Observable<List<VoucherItem>>

    fun getAll(): Single<List<VoucherItem>>

    fun add(item: VoucherItem): Completable

    fun clear(): Completable

    /**
     * sync and invalidate return nothing, so callers get no completion signal.
     */
    fun sync()

    fun invalidate()
}
