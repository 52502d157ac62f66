package com.zalvovik.data.cloud.sources

import com.zalvovik.domain.model.AddressItem
import com.zalvovik.domain.model.AddressOrderItem
import io.reactivex.b_2
import io.reactivex.w

interface AddressRemoteSource{

    fun getAddresses(): w<List<AddressItem>>

    fun addAddress(address: AddressItem): w<AddressItem>

    /**
     * deleteAddress takes the whole item. removeAddress takes only an id.
     */
    fun deleteAddress(address: AddressItem): b_2

    /**
     * Countries come back as AddressOrderItem, not CountryItem.
     */
    fun getAddressCountries(): w<List<AddressOrderItem>>

    fun removeAddress(id: String): b_2

}
