package com.zalvovik.screen.payment.klarna.view

interface KlarnaWebViewCallback {
    fun loadUrl(url: String?)
    fun onOrderConfirmed()
    fun onPaypalDone()
    fun onPaymentStarted()
}
