/*
 * Receives the events KlarnaWebViewClient derives from page loads in the Klarna payment WebView.
 */
package com.zalvovik.screen.payment.klarna.view

interface KlarnaWebViewCallback {
    fun onPageFinished(url: String?)
    fun onOrderConfirmed()
    fun onPaypalDone()
    fun onPaymentStarted()
}
