/*
 * Sends tracker events through the app's loggers and reads back what the Firebase Analytics and
 * Pushwoosh SDK objects recorded. The first test builds loggers from FirebaseEventLoggerFactory,
 * fills their parameters and checks the names and bundles that reach loggedEvents. The second test
 * passes a discounted product through EventLogger2 with a PushwooshEventFactory and reads the
 * attributes of the last posted in-app event.
 */
package com.zalvovik.analytics.firebase

import com.google.firebase.analytics.FirebaseAnalytics
import com.pushwoosh.inapp.PushwooshInApp
import com.zalvovik.analytics.event.EventLogger2
import com.zalvovik.analytics.event.EventName
import com.zalvovik.analytics.payloads.ProductImpressionPayload
import com.zalvovik.analytics.pushwoosh.PushwooshEventFactory
import com.zalvovik.domain.model.LocalPriceItem
import com.zalvovik.domain.model.ProductModel
import com.zalvovik.screen.product.model.ProductSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Tracker events reaching Firebase Analytics (the SDK stand-in keeps what it is sent). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FirebaseEventLoggerTest {

    @Test
    fun excludedValuesStayOutAndTransactionIsAlsoAPurchase() {
        val context = RuntimeEnvironment.getApplication()
        val events = FirebaseAnalytics.getInstance(context).loggedEvents
        val factory = FirebaseEventLoggerFactory(context)
        // loggedEvents can already hold events from elsewhere, so only the entries after this size
        // belong to this test.
        val before = events.size

        factory.createLogger(EventName.ADD_TO_CART)!!.apply {
            // With FirebaseExcludeFilter the value must not reach the Firebase bundle, while the
            // unfiltered currency and quantity must reach it.
            putString("product_id", "p1", FirebaseExcludeFilter)
            putString("currency", "EUR")
            putInt("quantity", 2)
            send()
        }
        // A single TRANSACTION send shows up as two events: FirebaseAnalytics' purchase event
        // first, then "Transaction" with the value.
        factory.createLogger(EventName.TRANSACTION)!!.apply {
            putValue(19.99)
            send()
        }

        val logged = events.drop(before)
        // The expected list also fixes the event names: ADD_TO_CART is logged as "Add_to_Cart".
        assertEquals(listOf("Add_to_Cart", FirebaseAnalytics.Event.ECOMMERCE_PURCHASE, "Transaction"), logged.map { it.name })
        assertFalse(logged[0].params.containsKey("product_id"))
        assertEquals("EUR", logged[0].params.getString("currency"))
        assertEquals(2, logged[0].params.getInt("quantity"))
        // The value set with putValue is found on the third event, "Transaction", not on the
        // purchase event.
        assertEquals(19.99, logged[2].params.getDouble("value"), 0.0)
    }

    @Test
    fun impressionOfDiscountedProductWithoutBadgesReportsTheDiscount() {
        // discount = 50 is the input the promotion text is built from; priceEuro 15.0 against
        // originalPriceEuro 30.0 agrees with it.
        val product = ProductModel(mainImage = null, sizeValuesOrder = emptyList(), originalPrice = null,
            price = LocalPriceItem(1500, "EUR"), shippingPrice = null, priceEuro = 15.0,
            originalPriceEuro = 30.0, isReservationAvailable = false, discount = 50)

        EventLogger2(PushwooshEventFactory()).trackProductImpression(
            ProductImpressionPayload(product, ProductSource.Home, "", "", 1, null, false, "card"))

        val sent = PushwooshInApp.getInstance().postedEvents.last().attributes.map
        // The discount of 50 comes out as the string "-50%" under promotionCreative.
        assertEquals("-50%", sent["promotionCreative"])
    }
}
