/*
 * Passes reservation calls to CloudApi. List, single and create results unwrap the envelope's data
 * and convert each entry with toItem, while cancellation returns the API's Completable unchanged.
 */
package com.zalvovik.data.cloud.repository

import com.zalvovik.data.cloud.api.CloudApi
import com.zalvovik.data.cloud.api.model.CreateReservationBody
import com.zalvovik.data.cloud.api.model.toItem
import com.zalvovik.data.cloud.sources.StoreRemoteSource
import com.zalvovik.domain.model.reservation.ReservationItem
import io.reactivex.Completable
import io.reactivex.Single

class ReservationRepository(
    private val apiService: CloudApi,
) : StoreRemoteSource {

    override fun cancelReservation(reservationId: String): Completable {
        return apiService.deleteReservation(reservationId)
    }

    override fun getReservations(): Single<List<ReservationItem>> {
        return apiService.getReservations()
            .map { responseEnvelope -> responseEnvelope.data.map { it.toItem() } }
    }

    override fun getReservation(id: String): Single<ReservationItem> {
        return apiService.getReservation(id)
            .map { response -> response.data.toItem() }
    }

    override fun createReservation(variantId: String, quantity: Int): Single<ReservationItem> {
        // variantId and quantity go into the request body as given, and the created reservation
        // comes back in the envelope's data.
        return apiService.createReservation(CreateReservationBody(variantId, quantity))
            .map { response -> response.data.toItem() }
    }
}
