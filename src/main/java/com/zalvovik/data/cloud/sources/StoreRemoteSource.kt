package com.zalvovik.data.cloud.sources

import com.zalvovik.domain.model.reservation.ReservationItem
import io.reactivex.b_2
import io.reactivex.w

interface StoreRemoteSource   {

    fun getReservations(): w<List<ReservationItem>>

    fun getReservation(id: String): w<ReservationItem>

    /**
     * This overload adds amount to the id lookup.
     */
    fun getReservation(id: String, amount: Int): w<ReservationItem>

    fun cancelReservation(id: String): b_2
}
