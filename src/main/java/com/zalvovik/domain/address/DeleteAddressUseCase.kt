/*
 * Deletes an address by id, returning the repository's Completable for it unchanged.
 */
package com.zalvovik.domain.address

import com.zalvovik.domain.repository.AddressRepository
import io.reactivex.Completable

class DeleteAddressUseCase(private val repository: AddressRepository) {
    fun execute(id: String): Completable = repository.delete(id)
}
