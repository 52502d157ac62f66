/*
 * Declares the address storage contract. Completable marks writes, Single and Maybe one-shot reads
 * (Maybe may complete empty), and Flowable and Observable streams of updates.
 */
package com.zalvovik.data.cache.store

import com.zalvovik.domain.Optional
import com.zalvovik.domain.model.AddressItem
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

interface AddressCache {
    fun saveAddress(address: AddressItem): Completable
    fun saveAddresses(addresses: List<AddressItem>): Completable
    fun getAddress(id: String): Single<AddressItem>
    fun getAddresses(): Maybe<List<AddressItem>>
    fun observeAddresses(): Flowable<List<AddressItem>>
    fun clearAddresses(): Completable
    fun removeAddress(id: String): Completable
    fun observeDefaultAddress(): Maybe<AddressItem>
    fun removeSelectedAddress(id: String): Completable
    /**
     * Optional lets this stream report an absent address, since RxJava 2 streams cannot emit null.
     */
    fun observeAddressResult(): Observable<Optional<AddressItem>>
}
