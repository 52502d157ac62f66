/*
 * Checks which KlarnaWebViewClient callbacks each page URL fires and in what order. A stub
 * AppPreferences fixes the environment to STAGE, so backend pages are built on STAGE's base URL
 * with its api/ suffix removed. A listener appends one event name per callback. The test feeds
 * started and finished pages, both backend and foreign, and compares the whole event sequence.
 */
package com.zalvovik.screen.payment.klarna.view

import com.zalvovik.domain.model.Environment
import com.zalvovik.domain.preferences.AppPreferences
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class KlarnaWebViewClientTest {

    @Test
    fun backendPagesStartConfirmAndFinishThePaymentOthersOnlyLoad() {
        // If STAGE's base URL ends in api/, that suffix is dropped, giving the site root to which
        // backend page paths are added.
        val base = Environment.STAGE.baseUrl.removeSuffix("api/")
        val events = mutableListOf<String>()
        val client = KlarnaWebViewClient(Prefs())
        client.setListener(object : KlarnaWebViewCallback {
            override fun onPageFinished(url: String?) { events += "load" }
            override fun onOrderConfirmed() { events += "confirmed" }
            override fun onPaypalDone() { events += "paypalDone" }
            override fun onPaymentStarted() { events += "started" }
        })

        // Only onPageStarted is called for these two pages, and onPageFinished only for the last
        // three.
        client.onPageStarted(null, base + "payment/src_1?token=t", null)
        client.onPageStarted(null, base + "paypal-done?token=t", null)
        client.onPageFinished(null, base + "api/v2/paypal/success")
        client.onPageFinished(null, base + "order/confirmation")
        client.onPageFinished(null, "https://klarna.example/confirmation")

        // Expected events: the payment page starts the payment, and paypal-done reports PayPal as
        // done. Each finished page reports load, and the order confirmation page also reports
        // confirmed just before its load.
        assertEquals(listOf("started", "paypalDone", "load", "confirmed", "load", "load"), events)
    }

    /**
     * Apart from fmEnvironment, every member holds an inert default.
     */
    private class Prefs : AppPreferences {
        override var isShowStringResourceNames = false
        override var fmEnvironment = Environment.STAGE
        override var isOnboardingPassed = false
        override fun setFirebaseToken(token: String) {}
        override var isInStoreOnboardingPassed = false
        override fun incrementAppLaunchesCount() {}
        override val appLaunchesCountKey = ""
        override var sentPushToken = ""
        override var feedAbTestGroup: String? = null
        override fun observeFirebaseToken(): Observable<String> = Observable.empty()
    }
}
