package com.zalvovik.screen.payment

import android.view.View
import android.webkit.WebView
import com.google.gson.JsonParser
import com.zalvovik.FMApplication
import com.zalvovik.R
import com.zalvovik.StartRun
import com.zalvovik.screen.profile.settings.view.SettingsController
import com.zalvovik.data.CachePolicy
import com.zalvovik.domain.repository.AddressRepository
import com.zalvovik.StartRun.Companion.backend
import com.zalvovik.screen.cart.CartScreenTest.Companion.checkout
import com.zalvovik.screen.cart.CartScreenTest.Companion.screen
import com.zalvovik.screen.cart.CartScreenTest.Companion.top
import com.zalvovik.screen.activities.view.MainActivity
import com.zalvovik.screen.confirmation.view.ConfirmationController
import com.zalvovik.screen.product.ProductScreenTest
import com.zalvovik.screen.product.view.controller.ProductController
import android.content.Intent
import android.net.Uri
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendServer
import io.reactivex.schedulers.Schedulers
import javax.inject.Provider

/** Checkout with a saved address: the payment method chosen, the order created, paid or not. */
@RunWith(RobolectricTestRunner::class)
class PaymentScreenTest {

    @After fun unpaid() { BackendServer.paymentsSucceed = false }

    @Test
    fun payPalChosenCreatesTheOrderAndPayPalsSuccessShowsTheSuccessfulOrder() {
        val activity = checkout("p2-black-m") { address(); clearMethods() }
        assertEquals("ChoosePaymentMethodController", screen(activity))
        top(activity)!!.findViewById<View>(R.id.cvPaypal).performClick()
        top(activity)!!.findViewById<View>(R.id.btnFooter).performClick()
        StartRun.runFor(20_000) { screen(activity) == "PaypalPaymentController" }
        assertEquals("PaypalPaymentController", screen(activity))
        assertTrue("\"type\":\"paypal\",\"default\":true" in backend("GET", "v1/order/payment-methods", null))
        assertEquals("pending", paymentStatus("p2-black-m"))
        // PayPal's page is not loaded here: its success redirect to the backend, as the web view reports it
        val web = top(activity)!!.findViewById<WebView>(R.id.webView)
        shadowOf(web).webViewClient.onPageStarted(web, "http://${System.getProperty("zalvovik.backend")}/api/v2/paypal/success", null)
        StartRun.runFor(20_000) { screen(activity) == "SuccessfulOrderController" }
        assertEquals("SuccessfulOrderController", screen(activity))
    }

    @Test
    fun aPaidCardOrderShowsTheSuccessfulOrder() {
        BackendServer.paymentsSucceed = true
        val activity = checkout("p3-blue-38") { address(); card() }
        StartRun.runFor(20_000) { screen(activity) == "SuccessfulOrderController" }
        assertTrue(StartRun.texts(top(activity)!!).toString(), "Thanks for your order!" in StartRun.texts(top(activity)!!))
        assertEquals("paid", paymentStatus("p3-blue-38"))
    }

    @Test
    fun anUnpaidCardOrderKeepsThePaymentScreenWithItsError() {
        val activity = checkout("p1-red-s") { address(); card() }
        StartRun.runFor(20_000) { "Something went wrong" in StartRun.texts(activity.window.decorView) }
        assertTrue("Something went wrong" in StartRun.texts(activity.window.decorView))
        assertEquals("StripePaymentController", screen(activity))
        assertEquals("pending", paymentStatus("p1-red-s"))
    }

    @Test
    fun buyOnTheCardPaysThePickedVariantWithTheSavedAddressAndCard() {
        BackendServer.paymentsSucceed = true
        StartRun.signIn()
        address(); card() // the cart, which the payment's end reads, is the start's to load
        // the running shoes of a web-only merchant (bought, not reserved), from a product link
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("shopapp://open?type=product&product_id=p3"))
        val activity = StartRun.launch(link.setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)) { "ProductController" in it }.first
        val card = activity.router.backstack.last().controller() as ProductController
        fun buy() = card.view!!.findViewById<View>(R.id.btnInstantPayment)
        StartRun.runFor(20_000) { buy()?.isShown == true && "38" in StartRun.texts(card.view!!) }
        assertEquals(listOf("Buy"), StartRun.texts(buy()))
        ProductScreenTest.pick(card, 1, "40")
        StartRun.runFor(20_000) { "White" in StartRun.texts(card.view!!) }
        buy().performClick()
        StartRun.runFor(20_000) { (activity.router.backstack.last().controller() as? ConfirmationController)?.footer?.isShown == true }
        (activity.router.backstack.last().controller() as ConfirmationController).footer.findViewById<View>(R.id.button).performClick()
        StartRun.runFor(20_000) { screen(activity) == "SuccessfulOrderController" }
        assertEquals("SuccessfulOrderController", screen(activity))
        assertEquals("paid", paymentStatus("p3-white-40"))
    }

    @Test
    fun myAddressesFromSettingsListTheBackendsAddresses() {
        StartRun.signIn()
        backend("POST", "v1/user/address", """{"countryId":"de","firstName":"Dana","lastName":"Demo","street":"Kastanienallee",
            "streetNo":"7","zip":"10435","city":"Berlin"}""")
        val (activity, _) = StartRun.launch { "MainController" in it }
        activity.menuSetting.performClick()
        StartRun.runFor(10_000) { screen(activity) == "SettingsController" }
        (activity.router.backstack.last().controller() as SettingsController).pivAddresses.performClick()
        StartRun.runFor(20_000) { StartRun.texts(activity.window.decorView).any { "Kastanienallee" in it } }
        assertEquals("ChoosePaymentAddressController", screen(activity))
        val shown = StartRun.texts(top(activity)!!)
        assertTrue(shown.toString(), shown.any { "Kastanienallee" in it })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartRun.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartRun.stopBackend()

        /** An address saved at the backend, synced into the app's store as its sign-in does (SyncUserDataUseCase). */
        fun address() {
            backend("POST", "v1/user/address", """{"countryId":"de","firstName":"Dana","lastName":"Demo","email":"dana@shop.de",
                "phone":"1701234567","street":"Unter den Linden","streetNo":"1","zip":"10117","city":"Berlin","isDefault":true}""")
            ((graph("addressRepositoryProvider") as Provider<*>).get() as AddressRepository)
                .getAddresses(CachePolicy.CLOUD_UPDATE_CACHE).subscribeOn(Schedulers.io()).blockingGet()
        }

        /** A provider of the app's graph, which StartRun.signIn's shortcut past the login does not reach. */
        private fun graph(provider: String) = (RuntimeEnvironment.getApplication() as FMApplication).appComponent
            .let { g -> g.javaClass.getDeclaredField(provider).apply { isAccessible = true }.get(g) }

        /** A card saved at the backend (the default), as the app saves one with its Stripe source. */
        fun card() = backend("POST", "v1/order/payment-method", """{"paymentMethod":"stripe","stripeToken":"src_4242"}""")

        /** The payment status of the order holding [variant], from the backend's ordered items. */
        fun paymentStatus(variant: String): String? = JsonParser().parse(backend("GET", "v1/basket?order=1", null))
            .asJsonObject["data"].asJsonArray.map { it.asJsonObject }.firstOrNull { it["variantId"].asString == variant }
            ?.getAsJsonObject("order")?.get("paymentStatus")?.asString

        fun clearMethods() = Regex("\"id\":\"(pm\\d+)\"").findAll(backend("GET", "v1/order/payment-methods", null))
            .forEach { backend("DELETE", "v1/order/payment-method/${it.groupValues[1]}", null) }
    }
}
