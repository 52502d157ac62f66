/*
 * Creates a reservation only when the stored country is Germany, after the first value from
 * storeRepository.observeCurrent arrives; any other country gets an error Completable and
 * createReservation is never called.
 */
package com.zalvovik.domain.factories.repository

import com.zalvovik.domain.model.country.isGermany
import com.zalvovik.domain.repository.BasketRepository2
import com.zalvovik.domain.repository.ProductRepository
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.utils.reactive.unwrapOptionals
import io.reactivex.Completable

class CreateReservation(
    private val reservationRepository: BasketRepository2,
    private val storeRepository: ProductRepository,
    private val userPreferences: SessionStore,
) {

    fun create(): Completable {
        return if (userPreferences.country.isGermany()) {
            // The store value itself is unused; firstOrError turns a stream that completes before
            // emitting into an error, so no reservation is created.
            storeRepository.observeCurrent()
                .unwrapOptionals()
                .firstOrError()
                .flatMapCompletable { reservationRepository.createReservation() }
        } else {
            Completable.error(IllegalAccessError("Reservation allowed only in Germany!"))
        }
    }
}
