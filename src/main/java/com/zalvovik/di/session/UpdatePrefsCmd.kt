/*
 * A Command carrying two order counts: all orders and confirmed orders.
 */
package com.zalvovik.di.session

import com.zalvovik.elm.Command

data class UpdatePrefsCmd(
    val totalOrders: Int,
    val totalConfirmedOrders: Int
) : Command()
