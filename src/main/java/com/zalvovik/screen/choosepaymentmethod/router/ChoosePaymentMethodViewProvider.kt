/*
 * Hands the controller to the presenter as its ChoosePaymentMethodView. getView returns the same
 * controller on each call, so the controller must implement that interface.
 */
package com.zalvovik.screen.choosepaymentmethod.router

import com.zalvovik.screen.choosepaymentmethod.presentation.ChoosePaymentMethodView
import com.zalvovik.screen.choosepaymentmethod.view.ChoosePaymentMethodController

class ChoosePaymentMethodViewProvider(private val controller: ChoosePaymentMethodController) {
    fun getView(): ChoosePaymentMethodView {
        return controller
    }
}
