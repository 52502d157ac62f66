/*
 * Immutable screen state whose show* flags are computed from the five stored fields each time a
 * copy is built. render reads these flags directly, so visibility rules live only here.
 */
package com.zalvovik.screen.orders.reservations.mvp

import com.zalvovik.elm.BaseState
import com.zalvovik.screen.orders.reservations.view.list.ReservationUiModel

data class ReservationsState(
    val isLoggedIn: Boolean = false,
    val reservations: List<ReservationUiModel> = emptyList(),
    val isLoadingReservations: Boolean = false,
    val isRefreshing: Boolean = false,
    val isAfterError: Boolean = false
) : BaseState() {

    // Visibility flags derived once from the state fields for the view
    val showError: Boolean = isAfterError

    val showRefreshing: Boolean = isRefreshing

    /**
     * Example: an empty list with loading true, refreshing true and no error gives showEmpty true
     * while the refresh spinner runs.
     */
    val showEmpty: Boolean =
        reservations.isEmpty() && (!isLoadingReservations || isRefreshing) && !isAfterError

    val showReservations: Boolean =
        reservations.isNotEmpty() && (!isLoadingReservations || isRefreshing) && !isAfterError

    val showContent: Boolean = (!isLoadingReservations || isRefreshing) && !isAfterError

    /**
     * The full-screen loader shows only when nothing is listed and the load is not a refresh.
     * After Init for a logged-in user, loading is true and refreshing is false, so the loader is
     * true.
     */
    val showLoading: Boolean = reservations.isEmpty() && isLoadingReservations && !isRefreshing

    /**
     * Prints only the constructor fields; the derived flags follow from them.
     */
    override fun toString(): String {
        return "ReservationsState(" +
                "isLoggedIn=$isLoggedIn, " +
                "reservations=$reservations, " +
                "isLoadingReservations=$isLoadingReservations, " +
                "isRefreshing=$isRefreshing, " +
                "isAfterError=$isAfterError)"
    }
}
