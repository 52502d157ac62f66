package com.zalvovik.screen.loyalty.userpoints.presentation

import com.zalvovik.screen.core.view.BaseView

/**
 * Points screen contract; progress is shown and hidden by separate calls.
 */
interface UserPointsView : BaseView {

    fun showPoints(points: Int)

    fun showProgress()

    fun showError(redeemedProducts: Int)

    fun hideProgress()

    fun showCount(totalPoints: Int)
}
