package com.zalvovik.screen.payment.points.presentation

import com.zalvovik.screen.core.view.BaseView

/**
 * Screen contract: showLoading and showError switch between the progress state and the error
 * state.
 */
interface PointsPaymentView : BaseView {

    fun hideMessage()

    fun showMessage(message: String)

    fun showLoading()

    fun showError(error: String)

}
