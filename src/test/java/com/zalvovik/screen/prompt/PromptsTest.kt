package com.zalvovik.screen.prompt

import com.zalvovik.FMApplication
import com.zalvovik.StartRun
import com.zalvovik.StartRun.Companion.runFor
import com.zalvovik.StartRun.Companion.texts
import com.zalvovik.R
import android.view.View
import com.zalvovik.screen.main.main.view.MainController
import com.zalvovik.screen.extraten.view.controller.ExtraTenPercentDiscountDialog
import com.zalvovik.screen.product.view.controller.OneHourDialog
import com.zalvovik.screen.product.view.controller.OneHourDialogListener
import com.zalvovik.domain.preferences.PreferenceStore
import com.zalvovik.domain.repository.TimeProvider
import com.zalvovik.firebase.FirebaseRemoteConfigSource
import com.zalvovik.screen.prompt.rate.RatePrompts
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import com.zalvovik.screen.core.navigation.MainNavigator
import com.zalvovik.screen.rateus.RateUsDialogController
import com.zalvovik.screen.webview.WebViewController
import android.content.Intent
import android.net.Uri
import com.zalvovik.StartRun.Companion.backend
import com.zalvovik.screen.activities.view.MainActivity
import com.zalvovik.screen.address.view.controller.AddressEditController
import com.zalvovik.screen.cart.view.controller.CartController
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The prompts: the rate-us gate on the app's own preferences and remote config defaults, rate us, the deal of the hour, the extra ten percent. */
@RunWith(RobolectricTestRunner::class)
class PromptsTest {

    @Test
    fun dueAfterFourOpensAndFiveDaysThenCountsAgainAndNeverOnceRated() {
        val app = RuntimeEnvironment.getApplication() as FMApplication
        var now = DateTime(2026, 3, 1, 12, 0)
        StartRun.installProviders(app) // Firebase's start-up hook, as at the app's start
        val remote = FirebaseRemoteConfigSource(app.userPrefs)
        runFor(20_000) { runCatching { remote.getTimestamp("rateAppDaysThreshold") > 0 }.getOrDefault(false) } // defaults read
        val gate = RatePrompts(object : TimeProvider { override fun now() = now }, remote, app.userPrefs, PreferenceStore(app), app.appRepository)
        fun openAppTimes(n: Int) = repeat(n) { app.appRepository.incrementAppLaunchesCount() }

        openAppTimes(4)
        now = now.plusDays(4)
        val dueAt = mutableListOf(gate.validate()) // 4 opens, only 4 days
        now = now.plusDays(1)
        dueAt += gate.validate() // 5 days: due, and the counts start again
        dueAt += gate.validate()
        openAppTimes(4)
        now = now.plusDays(5)
        app.userPrefs.setRateUsDisplay(false) // rated in the dialog
        dueAt += gate.validate()
        assertEquals(listOf(false, true, false, false), dueAt)
    }

    @Test
    fun lowRatingInRateUsOpensCustomerSupport() {
        StartRun.signIn()
        val activity = StartRun.launch { "MainController" in it }.first
        val top = { activity.router.backstack.last().controller() }
        MainNavigator(activity, activity.appPrefs).showRateUsDialog() // as the main screen's rate prompt opens it
        runFor(20_000) { top() is RateUsDialogController }
        (top() as RateUsDialogController).ratingBar.rating = 2f
        (top() as RateUsDialogController).btnRateUs.performClick()
        runFor(20_000) { top() is WebViewController }
        val web = top() as WebViewController
        assertEquals("Customer support", web.toolbar.title.toString())
        assertTrue(shadowOf(web.webView).lastLoadedUrl, shadowOf(web.webView).lastLoadedUrl.startsWith("https://desk.zoho.eu/"))
    }

    @Test
    fun oneHourDealCountsDownItsHourAndCloses() {
        StartRun.signIn()
        val activity = StartRun.launch { "MainController" in it }.first
        val top = { activity.router.backstack.last().controller() }
        MainNavigator(activity, activity.appPrefs).showOneHourDialog(object : OneHourDialogListener { // as the product card's gate opens it
            override fun onTimeout() = Unit
        })
        runFor(20_000) { top() is OneHourDialog }
        val clock = top().view!!.findViewById<View>(R.id.oneHourTimer)
        runFor(20_000) { texts(clock).firstOrNull() == "59" } // 60:00, then a second later 59:59
        assertEquals(texts(clock).toString(), "59", texts(clock).first())
        top().view!!.findViewById<View>(R.id.btnCloseOneHourDialog).performClick()
        runFor(20_000) { top() is MainController }
        assertTrue(top() is MainController)
    }

    @Test
    fun onTheSecondOpeningLeavingTheCartOffersExtraTenWhoseCodeGoesOnToTheCheckout() {
        StartRun.signIn(email = "ben@shop.test") // a cart of their own: no promo code in it yet
        backend("POST", "v1/basket", """{"variantId":"p5-white","quantity":1}""")
        StartRun.launch { "MainController" in it } // the first opening: the offer's server values want two
        val activity = StartRun.launch { "MainController" in it }.first
        val top = { activity.router.backstack.last().controller() }
        activity.findViewById<View>(R.id.menu_cart).performClick()
        runFor(20_000) { top()?.view?.findViewById<View>(R.id.ivCheckbox) != null }
        // the cups chosen by the start's cart load, then the user leaves
        runFor(2_000) { false }
        activity.onBackPressed()
        runFor(20_000) { top() is ExtraTenPercentDiscountDialog }
        top().view!!.findViewById<View>(R.id.btnPlaceOrder).performClick()
        // the server's extraTenPromoCode is applied and the order goes on: this user has no address yet
        runFor(20_000) { top() is AddressEditController }
        assertTrue(top().javaClass.simpleName, top() is AddressEditController)
        assertTrue("\"promoCode\":\"EXTRA10\"" in backend("GET", "v1/basket?type=online", null))
    }

    @Test
    fun onTheSecondOpeningAProductCardOffersTheDealOfTheHourWhoseCodeGoesToTheCart() {
        StartRun.signIn(email = "anna@shop.test") // a cart of their own: no promo code in it yet
        backend("POST", "v1/basket", """{"variantId":"p5-white","quantity":1}""")
        StartRun.launch { "MainController" in it } // the first opening: the deal's server values want two
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("shopapp://open?type=product&product_id=p3"))
        val activity = StartRun.launch(link.setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)) { "ProductController" in it }.first
        val top = { activity.router.backstack.last().controller() }
        runFor(20_000) { top() is OneHourDialog }
        assertTrue(top().javaClass.simpleName, top() is OneHourDialog)
        top().view!!.findViewById<View>(R.id.btnOneHourContinue).performClick()
        runFor(20_000) { top() is CartController }
        assertTrue(top().javaClass.simpleName, top() is CartController)
        assertTrue("\"promoCode\":\"HOUR10\"" in backend("GET", "v1/basket?type=online", null))
    }

    companion object {
        @BeforeClass @JvmStatic fun startBackend() = StartRun.startBackend()
        @AfterClass @JvmStatic fun stopBackend() = StartRun.stopBackend()
    }
}
