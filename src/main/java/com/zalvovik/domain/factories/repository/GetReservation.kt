/*
 * Fetches a single reservation item by its id from the basket repository as a Single.
 */
package com.zalvovik.domain.factories.repository

import com.zalvovik.domain.model.reservation.ReservationItem
import com.zalvovik.domain.repository.BasketRepository2
import io.reactivex.Single
class GetReservation(private val reservationRepository: BasketRepository2) {

    fun get(reservationId: String): Single<ReservationItem> {
        return reservationRepository.fetchBasketItem(reservationId)
    }
}
