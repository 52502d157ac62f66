package com.zalvovik.screen.loyalty.userpoints.presentation

import com.zalvovik.screen.core.view.BaseView

/**
 * Points screen contract; the logged-in and anonymous layouts are shown by separate calls.
 */
interface UserPointsView : BaseView {

    fun showPoints(points: Int)

    fun showLoggedIn()

    fun showRedeemedProducts(redeemedProducts: Int)

    fun showAnonymous()

    fun showTotalPoints(totalPoints: Int)
}
