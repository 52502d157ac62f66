/*
 * Declares remote address calls: listing, saving (which returns the stored item), updating,
 * deleting by id, and fetching the AddressOrderItem list from getAddressCountries.
 */
package com.zalvovik.data.cloud.sources

import com.zalvovik.domain.model.AddressItem
import com.zalvovik.domain.model.AddressOrderItem
import io.reactivex.Completable
import io.reactivex.Single
interface AddressRemoteSource{

    fun getAddresses(): Single<List<AddressItem>>

    fun saveAddress(address: AddressItem): Single<AddressItem>

    fun updateAddress(address: AddressItem): Completable

    fun getAddressCountries(): Single<List<AddressOrderItem>>

    fun deleteAddress(id: String): Completable

}
