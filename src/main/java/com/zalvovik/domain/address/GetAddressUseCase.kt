/*
 * Loads a single address by id, always asking the repository for it under the CACHE_ONLY policy
 * rather than a cloud-refreshing one.
 */
package com.zalvovik.domain.address

import com.zalvovik.data.CachePolicy
import com.zalvovik.domain.model.AddressItem
import com.zalvovik.domain.repository.AddressRepository
import io.reactivex.Single

class GetAddressUseCase(private val repository: AddressRepository) {

    fun execute(addressId: String): Single<AddressItem> = repository.getAddress(
            addressId,
            CachePolicy.CACHE_ONLY
    )

}
