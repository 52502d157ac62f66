/*
 * Declares the reactive storage contract for addresses: Completable writes, Single reads of one
 * address or all of them, and streams of the list and the default.
 */
package com.zalvovik.domain.repository

import com.zalvovik.data.CachePolicy
import com.zalvovik.domain.Optional
import com.zalvovik.domain.model.AddressItem
import com.zalvovik.domain.model.AddressOrderItem
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

interface AddressRepository {

    fun save(address: AddressItem): Completable

    fun update(address: AddressItem): Completable

    fun delete(id: String): Completable

    /**
     * Without an explicit policy this lookup uses CACHE_ONLY, while getAddresses makes the caller
     * choose.
     */
    fun getAddress(
        id: String,
        cachePolicy: CachePolicy = CachePolicy.CACHE_ONLY
    ): Single<AddressItem>

    fun getAddresses(
        cachePolicy: CachePolicy
    ): Single<List<AddressItem>>

    fun observeAddresses(): Flowable<List<AddressItem>>

    fun getDefault(): Maybe<AddressItem>

    fun setDefault(address: AddressItem): Completable

    /**
     * Emits Optional because RxJava streams cannot carry null, so a missing default arrives as
     * None.
     */
    fun observeDefault(): Observable<Optional<AddressItem>>

    fun getTypes(): Single<List<AddressOrderItem>>
}
