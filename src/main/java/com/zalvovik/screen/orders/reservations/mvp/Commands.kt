/*
 * Declares the only command this screen issues: load the reservations.
 */
package com.zalvovik.screen.orders.reservations.mvp

import com.zalvovik.elm.Command

object Commands {
    object LoadReservationsCommand : Command()
}
