package com.zalvovik.screen.payment.klarna.provider

import com.zalvovik.screen.payment.klarna.view.KlarnaWebViewPaymentController

/**
 * The Klarna payment injector a flow creates from PaymentArgs; FlowManager injects the web view
 * controller through it.
 */
interface ControllerListener2 {
    fun inject(controller: KlarnaWebViewPaymentController)
}
