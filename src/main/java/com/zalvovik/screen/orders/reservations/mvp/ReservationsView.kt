/*
 * Contract that the presenter's render uses to push the reservation list and six visibility flags.
 * Each rendered state calls all seven setters in a fixed order.
 */
package com.zalvovik.screen.orders.reservations.mvp

import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.orders.reservations.view.list.ReservationUiModel

interface ReservationsView : BaseView {

    fun setReservations(reservations: List<ReservationUiModel>)

    fun setEmptyVisible(visible: Boolean)

    fun setReservationsVisible(visible: Boolean)

    fun setRefreshing(refreshing: Boolean)

    fun setContentVisible(visible: Boolean)

    fun setErrorVisible(visible: Boolean)

    fun setLoadingVisible(visible: Boolean)

}
