/*
 * Watches page loads in the PayPal web view and turns their URLs into listener events: every
 * finished page, a success path on the base host reported once, a token query, and a failure path.
 */
package com.zalvovik.screen.payment.paypal.view

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import timber.log.Timber

class PaypalWebViewClient : WebViewClient() {
    var listener: PaypalWebViewListener? = null
    var baseHost: String? = null
    private var paymentHandled: Boolean = false

    /**
     * False until baseHost is set; otherwise the host must match case-insensitively and the path
     * must contain the segment anywhere.
     */
    private fun isBackendPath(url: String, segment: String): Boolean {
        val host = baseHost ?: return false
        val uri = Uri.parse(url)
        return host.equals(uri.host, ignoreCase = true) && uri.path?.contains(segment) == true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        Timber.tag("PAYPAL").d("onPageFinished($url)")
        if (url != null) {
            listener?.onPageLoaded()
        }
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        Timber.tag("PAYPAL").d("onPageStarted($url)")
        if (url != null) {
            // paymentHandled is never reset, so success fires at most once per client; token and
            // failure match anywhere in the URL, on any host.
            if (isBackendPath(url, "paypal/success") && !paymentHandled) {
                paymentHandled = true
                listener?.onPaymentSuccess()
            }
            if (url.contains("/?token=")) {
                listener?.onTokenReceived()
            }
            if (url.contains("paypal/fail")) {
                listener?.onPaymentFailed()
            }
        }
    }

    interface PaypalWebViewListener {
        fun onPageLoaded()
        fun onPaymentSuccess()
        fun onTokenReceived()
        fun onPaymentFailed()
    }
}
