/*
 * Carries the view and order identifiers needed to build the presenter.
 */
package com.zalvovik.screen.payment.klarna.provider

import com.zalvovik.screen.payment.klarna.presenter.KlarnaView

class PaymentArgs(val view: KlarnaView, val orderId: String, val sourceId: String)
