/*
 * Contract for binding a redeem points controller; implementers define bind.
 */
package com.zalvovik.screen.main.redeempoints.binding

import com.zalvovik.screen.main.redeempoints.view.RedeemPointsController

interface RedeemPointsBinder {
    fun bind(directions: RedeemPointsController)
}
