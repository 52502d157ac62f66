/*
 * Holds the inputs for opening the details screen of one reservation.
 */
package com.zalvovik.screen.reservationdetails

data class ReservationDetailsParameters(
    val reserveId: String,
    val showConfirmDeliveryDialog: Boolean,
    val userConfirmedDeliveryPushwooshEvent: String?
)
