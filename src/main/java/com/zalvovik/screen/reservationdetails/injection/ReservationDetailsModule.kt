/*
 * Holds the screen's view and reservation parameters as public values for building the
 * reservation-details dependencies.
 */
package com.zalvovik.screen.reservationdetails.injection

import com.zalvovik.screen.reservationdetails.ReservationDetailsParameters
import com.zalvovik.screen.reservationdetails.ReservationDetailsView

class ReservationDetailsModule(val view: ReservationDetailsView, val detailsParameters: ReservationDetailsParameters)
