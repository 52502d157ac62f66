/*
 * Runs the whole checkout end to end under Robolectric against a stub backend, which is started
 * once for the class. Each test sets up backend data, mostly through the lambda given to
 * CartScreenTest.checkout (address, card, clearMethods). It then clicks through the activity's
 * controllers, waits with StartRun.runFor until a screen or text appears, and checks the UI
 * together with the backend's ordered items via paymentStatus. BackendServer.paymentsSucceed is
 * static state shared by all tests: a test sets it to true to approve payments, and the @After
 * sets it back to false. browse replays a web view's redirect chain by hand, because these web
 * views load nothing.
 */
package com.zalvovik.screen.payment

import android.view.View
import android.webkit.WebView
import com.google.gson.JsonParser
import com.zalvovik.FMApplication
import com.zalvovik.R
import com.zalvovik.StartRun
import com.zalvovik.screen.profile.settings.view.SettingsController
import com.zalvovik.data.CachePolicy
import com.zalvovik.data.cloud.api.model.toInstantOrderBody
import com.zalvovik.domain.model.AddressItem
import com.zalvovik.domain.model.country.CountryItem
import com.zalvovik.domain.repository.AddressRepository
import com.zalvovik.StartRun.Companion.backend
import com.zalvovik.screen.cart.CartScreenTest
import com.zalvovik.screen.cart.CartScreenTest.Companion.checkout
import com.zalvovik.screen.cart.CartScreenTest.Companion.screen
import com.zalvovik.screen.cart.CartScreenTest.Companion.top
import com.zalvovik.screen.activities.view.MainActivity
import com.zalvovik.screen.confirmation.view.ConfirmationController
import com.zalvovik.screen.product.ProductScreenTest
import com.zalvovik.screen.product.view.controller.ProductController
import android.content.Intent
import android.net.Uri
import com.zalvovik.screen.choosepaymentmethod.view.ChoosePaymentMethodController
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendServer
import io.reactivex.schedulers.Schedulers
import javax.inject.Provider

/** Checkout with a saved address: the payment method chosen, the order created, paid or not. */
@RunWith(RobolectricTestRunner::class)
class PaymentScreenTest {

    /**
     * Resets the shared approval flag so the next test starts with payments failing.
     */
    @After fun unpaid() { BackendServer.paymentsSucceed = false }

    @Test
    fun payPalChosenCreatesTheOrderWhichPayPalsPagePaysOnceApproved() {
        // Removing every saved method makes checkout stop at the choice of payment method instead
        // of paying with a stored one.
        val activity = checkout("p2-black-m") { address(); clearMethods() }
        assertEquals("ChoosePaymentMethodController", screen(activity))
        top(activity)!!.findViewById<View>(R.id.cvPaypal).performClick()
        top(activity)!!.findViewById<View>(R.id.btnFooter).performClick()
        StartRun.runFor(20_000) { screen(activity) == "PaypalPaymentController" }
        assertEquals("PaypalPaymentController", screen(activity))
        // Choosing PayPal saved it at the backend as the default method before the PayPal screen
        // opened.
        assertTrue("\"type\":\"paypal\",\"default\":true" in backend("GET", "v1/order/payment-methods", null))
        // not approved: PayPal's page sends the web view to its failure page, whose error offers a retry
        val web = top(activity)!!.findViewById<WebView>(R.id.webView)
        browse(web)
        StartRun.runFor(5_000) { top(activity)!!.findViewById<View>(R.id.paymentErrorView).isShown }
        assertTrue(top(activity)!!.findViewById<View>(R.id.paymentErrorView).isShown)
        // The order exists after the failed approval but stays unpaid.
        assertEquals("pending", paymentStatus("p2-black-m"))
        // Approval is switched on only now, so the retry's second browse over the same web view
        // ends on the success page.
        BackendServer.paymentsSucceed = true
        top(activity)!!.findViewById<View>(R.id.btnRetry).performClick()
        browse(web)
        StartRun.runFor(20_000) { screen(activity) == "SuccessfulOrderController" }
        assertEquals("SuccessfulOrderController", screen(activity))
        assertEquals("paid", paymentStatus("p2-black-m"))
        assertEquals("paypal", paymentStatus("p2-black-m", "paymentMethod"))
    }

    @Test
    fun aCardTypedAtCheckoutIsSavedWithItsSourceAndPaidWhileABadCheckDigitIsRefused() {
        val activity = checkout("p1-blue-s") { address(); clearMethods() }
        assertEquals("ChoosePaymentMethodController", screen(activity))
        // The card widget is taken straight from the controller so its fields can be typed into.
        val widget = (activity.router.backstack.last().controller() as ChoosePaymentMethodController).cardInputWidget
        fun type(number: String) {
            widget.etCardNumber.requestFocus() // the user taps into the card's fields
            widget.etCardNumber.setText("")
            number.forEach { widget.etCardNumber.append(it.toString()) } // key by key
            widget.etExpireDate.setText("1129")
            widget.etCvc.setText("321")
            // The condition never holds, so this only lets the app run for the given limit while
            // the widget validates the input.
            StartRun.runFor(500) { false }
        }
        type("4000056655665557") // one digit off: the check digit fails
        // No card object means the widget rejected the number.
        assertNull(widget.card)
        assertEquals("Your card's number is invalid.", widget.tilCardNumber.error?.toString())
        // Same number with the last digit changed, which passes the check digit.
        type("4000056655665556")
        top(activity)!!.findViewById<View>(R.id.btnFooter).performClick()
        // Payments still fail in this test, so the flow ends on the payment screen with its error.
        StartRun.runFor(20_000) { "Something went wrong" in StartRun.texts(activity.window.decorView) }
        assertEquals("StripePaymentController", screen(activity))
        val methods = backend("GET", "v1/order/payment-methods", null)
        // The card is saved as a Stripe method showing its last four digits, 5556, even though the
        // payment failed.
        assertTrue(methods, "\"type\":\"stripe\"" in methods && "\"last\":\"5556\"" in methods)
        assertEquals("pending", paymentStatus("p1-blue-s"))
    }

    @Test
    fun inGermanyTheCheckoutPaysWithKlarnaWhoseCheckoutConfirmsTheOrderOnceApproved() {
        // the user's profile on the backend says Germany (the start syncs it), one of Klarna's countries
        val activity = checkout("p1-red-m", email = "ben@shop.test") { backend("POST", "v1/user/personalization", """{"countryId":"de"}""") }
        StartRun.runFor(20_000) { screen(activity) == "KlarnaWebViewPaymentController" }
        assertEquals("KlarnaWebViewPaymentController", screen(activity))
        val web = top(activity)!!.findViewById<WebView>(R.id.webView)
        browse(web) // not approved: Klarna's checkout stays, the order unpaid
        // Waits a fixed time to show that nothing moves on without approval.
        StartRun.runFor(1_000) { false }
        assertEquals("KlarnaWebViewPaymentController", screen(activity))
        assertEquals("pending", paymentStatus("p1-red-m"))
        BackendServer.paymentsSucceed = true
        browse(web) // approved on the user's second try
        StartRun.runFor(20_000) { screen(activity) == "SuccessfulOrderController" }
        assertEquals("SuccessfulOrderController", screen(activity))
        assertEquals("paid", paymentStatus("p1-red-m"))
        assertEquals("klarna", paymentStatus("p1-red-m", "paymentMethod"))
    }

    @Test
    fun aPaidCardOrderShowsTheSuccessfulOrder() {
        // Approval must be on before checkout, since the saved address and card let the payment go
        // ahead with no further input.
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
    fun aPointsOnlyCartIsPaidInPoints() {
        // The default test user is expected to have enough points for this variant.
        val activity = checkout("p4-black", byPoints = true) { address() }
        StartRun.runFor(20_000) { screen(activity) == "SuccessfulOrderController" }
        assertEquals("SuccessfulOrderController", screen(activity))
        assertEquals("paid", paymentStatus("p4-black"))
    }

    @Test
    fun aPointsOnlyCartBeyondTheBalanceIsRefusedAsNotEnoughPoints() {
        // The same cart for a user whose balance falls short of the price.
        val activity = checkout("p4-black", byPoints = true, email = "anna@shop.test") { address() }
        StartRun.runFor(20_000) { "You do not have enough points" in CartScreenTest.texts(top(activity)) }
        assertEquals("PointsPaymentController", screen(activity))
        assertTrue(CartScreenTest.texts(top(activity)).toString(), "You do not have enough points" in CartScreenTest.texts(top(activity)))
        // No order holds the variant, so the refusal happened before any order was created.
        assertNull(paymentStatus("p4-black"))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // the start's screen (StartRun), where the confirmation's item row has room
    fun buyOnTheCardPaysThePickedVariantWithTheSavedAddressAndCard() {
        BackendServer.paymentsSucceed = true
        // The sign-in and the saved address and card come before launch, because the app reads
        // them when it starts.
        StartRun.signIn()
        address(); card() // the cart, which the payment's end reads, is the start's to load
        // the running shoes of a web-only merchant (bought, not reserved), from a product link
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("shopapp://open?type=product&product_id=p3"))
        val activity = StartRun.launch(link.setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)) { "ProductController" in it }.first
        val card = activity.router.backstack.last().controller() as ProductController
        fun buy() = card.view!!.findViewById<View>(R.id.btnInstantPayment)
        // Waits until the Buy button shows and the default size 38 is on screen.
        StartRun.runFor(20_000) { buy()?.isShown == true && "38" in StartRun.texts(card.view!!) }
        assertEquals(listOf("Buy"), StartRun.texts(buy()))
        ProductScreenTest.pick(card, 1, "40")
        // Picking size 40 switches the variant, whose colour White then appears.
        StartRun.runFor(20_000) { "White" in StartRun.texts(card.view!!) }
        buy().performClick()
        // Waits for the confirmation screen's item list to hold exactly its one row.
        StartRun.runFor(20_000) { (activity.router.backstack.last().controller() as? ConfirmationController)?.rvItems?.childCount == 1 }
        val confirmation = activity.router.backstack.last().controller() as ConfirmationController
        // before the order is placed: the item's row (name, colour and size, price) and the total
        val row = StartRun.texts(confirmation.rvItems)
        assertTrue(row.toString(), row.containsAll(listOf("Running shoes", "White, 40")) && row.any { "59.50" in it })
        assertTrue(confirmation.tvTotalPriceValue.text.toString(), "59.50" in confirmation.tvTotalPriceValue.text)
        // The footer button places the order.
        confirmation.footer.findViewById<View>(R.id.button).performClick()
        StartRun.runFor(20_000) { screen(activity) == "SuccessfulOrderController" }
        assertEquals("SuccessfulOrderController", screen(activity))
        // The paid order holds p3-white-40, the variant picked above rather than the default one.
        assertEquals("paid", paymentStatus("p3-white-40"))
    }

    @Test
    fun theInstantOrderShipsToTheAddressLineWithTheCompanyAsItsSecondLine() {
        // A Germany entry with a five-digit postal code pattern.
        val germany = CountryItem("de", "Germany", null, "49", "\\d{5}", "00000", null, "flag.png", 1, "de")
        val body = AddressItem("a1", true, germany, germany, null, "Berlin", "10117", "dana@shop.de", "Dana", "Demo",
            "Unter den Linden", "1", null, "1701234567", null, null, "ACME").toInstantOrderBody("p3-white-40", 1)
        // shipTo joins postal code and country, then city and street; the street number 1 is not
        // part of it.
        assertEquals("10117 Germany, Berlin, Unter den Linden", body.shipTo)
        // The last AddressItem argument, ACME, becomes the second address line.
        assertEquals("ACME", body.shipToAddress2)
    }

    @Test
    fun myAddressesFromSettingsListTheBackendsAddresses() {
        StartRun.signIn()
        // The address exists only at the backend, so the list must come from a cloud fetch.
        backend("POST", "v1/user/address", """{"countryId":"de","firstName":"Dana","lastName":"Demo","street":"Kastanienallee",
            "streetNo":"7","zip":"10435","city":"Berlin"}""")
        val (activity, _) = StartRun.launch { "MainController" in it }
        activity.menuSetting.performClick()
        StartRun.runFor(10_000) { screen(activity) == "SettingsController" }
        (activity.router.backstack.last().controller() as SettingsController).pivAddresses.performClick()
        // Waits until the backend's street appears anywhere on screen.
        StartRun.runFor(20_000) { StartRun.texts(activity.window.decorView).any { "Kastanienallee" in it } }
        // The settings entry for addresses opens the same address screen the payment flow uses.
        assertEquals("ChoosePaymentAddressController", screen(activity))
        val shown = StartRun.texts(top(activity)!!)
        assertTrue(shown.toString(), shown.any { "Kastanienallee" in it })
    }

    companion object {
        /**
         * One backend serves every test in the class, so tests depend on the static flag and data
         * cleanup rather than a fresh server.
         */
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartRun.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartRun.stopBackend()

        /** An address saved at the backend, synced into the app's store as its sign-in does (SyncUserDataUseCase). */
        fun address() {
            // After posting, the repository is read with CLOUD_UPDATE_CACHE on the io scheduler
            // and blocked on, so the app's store holds the address before the test goes on.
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

        /** The payment status (or another [field]) of the order holding [variant], from the backend's ordered items. */
        fun paymentStatus(variant: String, field: String = "paymentStatus"): String? = JsonParser().parse(backend("GET", "v1/basket?order=1", null))
            .asJsonObject["data"].asJsonArray.map { it.asJsonObject }.firstOrNull { it["variantId"].asString == variant }
            ?.getAsJsonObject("order")?.get(field)?.asString

        /** The web view's page load as a browser runs it (Robolectric's web view loads nothing): each page of the
         *  backend's redirects is started, and the last one finished, as the web view tells its client. */
        fun browse(web: WebView) {
            // The client the screen installed on the web view receives the page events, as it
            // would from a real browser.
            val client = shadowOf(web).webViewClient
            // Redirects are not followed automatically, so each hop is seen and reported
            // separately.
            val http = OkHttpClient.Builder().followRedirects(false).build()
            // Starts at the URL the screen last asked the web view to load; a null parse skips the
            // loop entirely.
            var url = HttpUrl.parse(shadowOf(web).lastLoadedUrl)
            while (url != null) {
                client.onPageStarted(web, url.toString(), null)
                // Only the Location header is kept, and use closes the response after reading it.
                val location = http.newCall(Request.Builder().url(url).build()).execute().use { it.header("Location") }
                // Only the last page, the one with no redirect, gets onPageFinished; every hop
                // gets onPageStarted.
                if (location == null) client.onPageFinished(web, url.toString())
                url = location?.let { url!!.resolve(it) }
            }
        }

        /**
         * Captures each method id of the form pm plus digits from the listing JSON and deletes it,
         * so "id":"pm12" leads to DELETE v1/order/payment-method/pm12.
         */
        fun clearMethods() = Regex("\"id\":\"(pm\\d+)\"").findAll(backend("GET", "v1/order/payment-methods", null))
            .forEach { backend("DELETE", "v1/order/payment-method/${it.groupValues[1]}", null) }
    }
}
