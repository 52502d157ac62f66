/*
 * Declares remote reservation calls: listing all of them, fetching or cancelling one by id, and
 * creating one.
 */
package com.zalvovik.data.cloud.sources

import com.zalvovik.domain.model.reservation.ReservationItem
import io.reactivex.Completable
import io.reactivex.Single
interface StoreRemoteSource   {

    fun getReservations(): Single<List<ReservationItem>>

    fun getReservation(id: String): Single<ReservationItem>

    /**
     * Reserves quantity pieces of the variant.
     */
    fun createReservation(variantId: String, quantity: Int): Single<ReservationItem>

    /**
     * Completes without a value, unlike the other calls here.
     */
    fun cancelReservation(id: String): Completable
}
