/*
 * Holds a category id and a redeem points view, and hands that view out wrapped in a
 * RedeemPointsViewGuard.
 */
package com.zalvovik.screen.main.redeempoints.binding

import com.zalvovik.screen.main.redeempoints.feed.RedeemPointsView
import com.zalvovik.screen.main.redeempoints.feed.RedeemPointsViewGuard

class RedeemPointsScreen(
    val categoryId: String,
    private val view: RedeemPointsView,
) {
    /**
     * Each call creates a new guard around the same view.
     */
    fun wrapView(): RedeemPointsView {
        return RedeemPointsViewGuard(view)
    }
}
