/*
 * Contract the presenter uses to push member points to the screen.
 */
package com.zalvovik.screen.loyalty.howitworks.view.controller

import com.zalvovik.screen.core.view.BaseView

interface LoyaltyHowItWorksView : BaseView {

    fun showPoints(point: Int)
}
