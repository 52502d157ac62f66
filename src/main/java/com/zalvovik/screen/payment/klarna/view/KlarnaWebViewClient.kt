/*
 * Watches page loads in the Klarna WebView and turns matching urls into KlarnaWebViewCallback
 * events for whichever listener is set. A page start is checked for a token url. A finished page
 * is checked first for a PayPal-done url and then for a confirmation url, and the generic
 * onPageFinished callback is sent last. Every check compares against the current environment base
 * url from AppPreferences.
 */
package com.zalvovik.screen.payment.klarna.view

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zalvovik.domain.preferences.AppPreferences

class KlarnaWebViewClient(private val appPrefs: AppPreferences) : WebViewClient() {

    /**
     * While this is null, every event is dropped by the safe calls.
     */
    private var listener: KlarnaWebViewCallback? = null

    fun setListener(listener: KlarnaWebViewCallback?) {
        this.listener = listener
    }

    override fun onPageFinished(view: WebView?, url: String) {
        super.onPageFinished(view, url)
        dispatchPageUrl(url)
        listener?.onPageFinished(url)
    }

    override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        if (url.isTokenUrl()) {
            listener?.onPaymentStarted()
        }
    }

    private fun dispatchPageUrl(url: String) {
        when {
            // The PayPal-done rule is tested first, so a url that matches both rules reports only
            // onPaypalDone.
            url.isPaypalDoneUrl() -> listener?.onPaypalDone()
            url.isConfirmationUrl() -> listener?.onOrderConfirmed()
        }
    }

    // Dropping the "https" prefix lets the base url match both http and https pages.
    private fun String.isTokenUrl(): Boolean {

        return contains(appPrefs.fmEnvironment.baseUrl.removePrefix("https").removeSuffix("api/"))
                && contains("?token=")
                && !contains("paypal-done")
    }

    private fun String.isPaypalDoneUrl(): Boolean {

        return contains(appPrefs.fmEnvironment.baseUrl.removePrefix("https"))
                && (contains("paypal-done") || contains("paypal/success"))
    }

    private fun String.isConfirmationUrl(): Boolean {

        return contains(appPrefs.fmEnvironment.baseUrl.removeSuffix("api/"))
                && contains("confirmation")
    }

}
