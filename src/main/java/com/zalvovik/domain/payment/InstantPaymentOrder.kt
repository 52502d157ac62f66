/*
 * Creates an instant payment order for the default address and emits the repository's string
 * result; toSingle turns a missing default address into an error.
 */
package com.zalvovik.domain.payment

import com.zalvovik.domain.repository.AddressRepository
import com.zalvovik.domain.repository.AddressRepository2
import io.reactivex.Single

class InstantPaymentOrder(
    private val instantPaymentRepository: AddressRepository2,
    private val addressRepository: AddressRepository
) {
    fun createInstantOrder(): Single<String> = addressRepository.getDefault()
        .toSingle()
        .flatMap { address ->
            instantPaymentRepository.createOrder(address)
        }
}
