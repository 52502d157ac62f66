/*
 * Display operations the presenter calls: the spinner, the error text and the rotating loading
 * message.
 */
package com.zalvovik.screen.payment.points.presentation

import com.zalvovik.screen.core.view.BaseView

interface PointsPaymentView : BaseView {

    fun hideLoadingMessage()

    fun showLoadingMessage(message: String)

    fun showLoading()

    fun showError(error: String)

}
