/*
 * Declares the injection hook that supplies dependencies to a ReservationDetailsController.
 */
package com.zalvovik.screen.reservationdetails.injection

import com.zalvovik.screen.reservationdetails.view.controller.ReservationDetailsController

interface ReservationDetailsInjector {

    fun inject(controller: ReservationDetailsController)
}
