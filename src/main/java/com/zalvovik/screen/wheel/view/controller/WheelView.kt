/*
 * Lists the display commands the wheel presenter issues, implemented by WheelController. They
 * cover feed content and paging rows, visibility of each section, wheel values and spin animation,
 * the countdown and disclaimer styling, and button states.
 */
package com.zalvovik.screen.wheel.view.controller

import com.zalvovik.domain.model.wheel.GameItem
import com.zalvovik.screen.core.feed.ProductItem
import com.zalvovik.screen.core.view.BaseView

interface WheelView : BaseView {

    fun showFeeds(feeds: List<ProductItem>, showSpinner: Boolean, showRetry: Boolean)
    fun setFeedLayoutVisible(isVisible: Boolean)
    fun setWheelLayoutState(enabled: Boolean, slidingTooltipEnabled: Boolean)
    fun showProductsNumber(number: Int)
    fun setNetworkErrorVisible(isVisible: Boolean)
    fun setCongratsVisible(isVisible: Boolean)
    /**
     * In WheelController false does nothing, so this can only start a spin.
     */
    fun startSpinAnimation(startAnimation: Boolean)
    fun setFeedsVisible(isVisible: Boolean)
    fun stopAtPosition(position: Int)
    fun showGame(game: GameItem)
    fun showFeedTimer(secondsLeft: Long)
    fun setLoaderVisible(isVisible: Boolean)
    fun setDisclaimerUrgent(timerUrgent: Boolean)
    fun setPlayNowBlocked(blocked: Boolean)
    fun setPlayNowLoading(isLoading: Boolean)
    fun setSpinButtonClickable(isClickable: Boolean)
}
