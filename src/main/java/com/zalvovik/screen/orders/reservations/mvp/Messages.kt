/*
 * Defines the messages the reservations reducer handles: a loaded list of UI models, a user
 * refresh, and a reported load failure.
 */
package com.zalvovik.screen.orders.reservations.mvp

import com.zalvovik.elm.Message
import com.zalvovik.screen.orders.reservations.view.list.ReservationUiModel

object Messages {

    /**
     * Equality and hash depend only on the reservation list, so two loaded messages with equal
     * lists count as the same message.
     */
    class OnReservationsLoaded(val reservations: List<ReservationUiModel>) : Message() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnReservationsLoaded) return false
            return reservations == other.reservations
        }

        override fun hashCode(): Int {
            return reservations.hashCode()
        }

        override fun toString(): String {
            return "OnReservationsLoaded(reservations=$reservations)"
        }
    }

    object Refresh : Message()

    object LoadFailed : Message()
}
