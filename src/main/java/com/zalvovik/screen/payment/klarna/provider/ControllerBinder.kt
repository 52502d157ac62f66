/*
 * Lets a provider receive the Klarna web view payment controller for wiring.
 */
package com.zalvovik.screen.payment.klarna.provider

import com.zalvovik.screen.payment.klarna.view.KlarnaWebViewPaymentController

interface ControllerBinder {
	fun bindController(webViewController: KlarnaWebViewPaymentController)
}
