package com.zalvovik.data.cloud.sources

import com.zalvovik.domain.model.reservation.ReservationItem
import io.reactivex.Completable
import io.reactivex.Single
interface StoreRemoteSource   {

    fun getReservations(): Single<List<ReservationItem>>

    fun getReservation(id: String): Single<ReservationItem>

    /**
     * This overload adds amount to the id lookup.
     */
    fun createReservation(id: String, amount: Int): Single<ReservationItem>

    fun cancelReservation(id: String): Completable
}
