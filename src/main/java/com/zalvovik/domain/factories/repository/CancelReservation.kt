/*
 * Cancels a reservation by removing the basket item with the given id from the basket repository.
 */
package com.zalvovik.domain.factories.repository

import com.zalvovik.domain.repository.BasketRepository2
import io.reactivex.Completable

class CancelReservation(private val reservationRepository: BasketRepository2) {

    fun cancel(reservationId: String): Completable {
        return reservationRepository.removeBasketItemById(reservationId)
    }
}
