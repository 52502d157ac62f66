/*
 * Declares what the successful-order screen can be told to display: texts, a store address, an
 * image resource, and on/off switches for its optional blocks.
 */
package com.zalvovik.screen.successfulorder.view

import com.zalvovik.screen.core.view.BaseView

interface SuccessfulOrderView : BaseView {

    fun showPointsAmount(text: String)

    fun showTitle(text: String)

    fun showStoreAddress(address: String?)

    fun showReservationInfo(visible: Boolean)

    fun showSubtitle(text: String)

    fun showActionText(text: String)

    fun showSkipButton(visible: Boolean)

    fun showOrderDetails(visible: Boolean)

    fun showImage(imageRes: Int)
}
