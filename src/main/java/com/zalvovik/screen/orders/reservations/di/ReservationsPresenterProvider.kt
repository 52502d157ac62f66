/*
 * Returns ReservationsController itself as the ReservationsView, so one controller serves as the
 * view its presenter talks to.
 */
package com.zalvovik.screen.orders.reservations.di

import com.zalvovik.screen.orders.reservations.mvp.ReservationsView
import com.zalvovik.screen.orders.reservations.view.ReservationsController

class ReservationsPresenterProvider(private val controller: ReservationsController) {
    fun getPresenter(): ReservationsView = controller
}
