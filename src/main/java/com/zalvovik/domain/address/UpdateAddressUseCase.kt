package com.zalvovik.domain.address

import com.zalvovik.domain.repository.AddressRepository
import io.reactivex.Completable

class UpdateAddressUseCase(private val repository: AddressRepository) {

    fun execute(id: String): Completable =
            repository.getAddress(id)
                    .flatMapCompletable {
                        // Saves the fetched address unchanged first, then updates it with
                        // default set to true.
                        repository.save(it)
                                .andThen(repository.update(it.copy(default = true)))
                    }

}
