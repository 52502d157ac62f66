/*
 * Lets a dependency graph fill the injected members of a ReservationsController.
 */
package com.zalvovik.screen.orders.reservations.di

import com.zalvovik.screen.orders.reservations.view.ReservationsController

interface ReservationsInjector {
    fun inject(controller: ReservationsController)
}
