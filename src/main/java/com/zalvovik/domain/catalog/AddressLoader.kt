/*
 * Passes the repository's getTypes result straight through as the address list, with no filtering
 * or mapping.
 */
package com.zalvovik.domain.catalog

import com.zalvovik.domain.model.AddressOrderItem
import com.zalvovik.domain.repository.AddressRepository
import io.reactivex.Single

class AddressLoader(private val addressesRepository: AddressRepository) {

    fun getAddresses(): Single<List<AddressOrderItem>> = addressesRepository.getTypes()
}
