package com.zalvovik.domain.address

import com.zalvovik.domain.model.AddressItem
import com.zalvovik.domain.repository.AddressRepository
import io.reactivex.Completable

class SaveAddressUseCase(private val repository: AddressRepository) {

    fun execute(address: AddressItem): Completable {
        // An empty id means a new address, always saved via setDefault with default forced
        // true.
        return if (address.id.isNotEmpty()) {
            repository.update(address)
        } else {
            repository.setDefault(address.copy(default = true))
        }
    }

}
