/*
 * Checks PaypalWebViewClient's URL matching by calling onPageStarted directly with a series of
 * URLs and recording each listener callback in the order it fires. Success is expected only when
 * the URL's host matches baseHost, and at most once. The token and fail callbacks are expected
 * whatever the host. The closing onPageFinished with a null URL is expected to add nothing.
 */
package com.zalvovik.screen.payment.paypal.view

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaypalWebViewClientTest {

    @Test
    fun successOnlyFromTheBackendHostAndOnceWhileTokenAndFailMatchAnyHost() {
        // Holds the callback names in call order, so the assertion checks which callbacks fired,
        // how many times, and in what order.
        val events = mutableListOf<String>()
        val client = PaypalWebViewClient().apply {
            // baseHost holds only the address, yet the success URLs below carry a port and an /api
            // prefix and are still expected to count.
            baseHost = "127.0.0.1"
            listener = object : PaypalWebViewClient.PaypalWebViewListener {
                override fun onPageLoaded() { events += "loaded" }
                override fun onPaymentSuccess() { events += "success" }
                override fun onTokenReceived() { events += "token" }
                override fun onPaymentFailed() { events += "fail" }
            }
        }

        // The success path on a different host is expected to produce no event at all.
        client.onPageStarted(null, "https://evil.example/v2/paypal/success", null)
        client.onPageStarted(null, "http://127.0.0.1:8080/api/v2/paypal/success", null)
        // The same success URL a second time is expected to add no second "success".
        client.onPageStarted(null, "http://127.0.0.1:8080/api/v2/paypal/success", null)
        client.onPageStarted(null, "https://www.paypal.com/?token=EC-1", null)
        client.onPageStarted(null, "https://www.paypal.com/paypal/fail", null)
        // The expected list has no "loaded", so this call with a null view and URL must not reach
        // onPageLoaded.
        client.onPageFinished(null, null)

        assertEquals(listOf("success", "token", "fail"), events)
    }
}
