/*
 * Runs end-to-end Robolectric tests against a backend started once for the class. One test places
 * an order through the backend and follows it from the orders list to its details and on to
 * delivery info. The other two open a product card priced 29.99 and follow its buyer protection
 * and shipping blocks. Each test waits with runFor for the screen it expects, then checks what the
 * page shows or what reached the backend's cart.
 */
package com.zalvovik.screen.info

import android.support.v7.widget.RecyclerView
import android.view.View
import com.zalvovik.R
import com.zalvovik.StartRun
import com.zalvovik.StartRun.Companion.backend
import com.zalvovik.StartRun.Companion.runFor
import com.zalvovik.StartRun.Companion.texts
import com.zalvovik.screen.info.delivery.DeliveryInfoController
import com.zalvovik.screen.orderdetails.view.controller.OrderDetailsController
import com.zalvovik.screen.product.ProductScreenTest
import com.zalvovik.screen.wishlist.signedInCloud
import org.joda.time.DateTime
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The info pages: delivery info from an order's estimated arrival, buyer protection and delivery info from the product card. */
@RunWith(RobolectricTestRunner::class)
class InfoScreensTest {

    @Test
    fun ordersEstimatedArrivalOpensDeliveryInfoWithItsDates() {
        StartRun.signIn()
        // The basket entry is posted before the order, and both are posted before launch, so the
        // orders list has this order when the app opens.
        for ((path, body) in listOf("v1/basket" to """{"variantId":"p1-red-s","quantity":1}""", "v1/order" to """{"firstName":"Demo",""" +
                """"lastName":"Shopper","email":"demo@shop.example","phone":"+4930123","shipToCountry":"DE","shipToAddress":"Linden 1",""" +
                """"shipToCity":"Berlin","shipToPostcode":"10115"}""")) { // an order of one "Summer dress"
            backend("POST", path, body)
        }
        val activity = StartRun.launch { "MainController" in it }.first
        // A lambda, so each call reads the router's current top controller.
        val top = { activity.router.backstack.last().controller() }
        activity.menuOrders.performClick()
        // Stays null until the orders list has bound its first row.
        val orders = { activity.findViewById<RecyclerView>(R.id.orders_recycler)?.findViewHolderForAdapterPosition(0)?.itemView }
        runFor(20_000) { orders() != null }
        orders()!!.performClick()
        runFor(20_000) { (top() as? OrderDetailsController)?.view?.let { "Summer dress" in texts(it) } == true }
        val arrival = top().view!!.findViewById<View>(R.id.view_tracking_estimate_arrival).findViewById<View>(R.id.view_block_layout)
        // the order shows from the list's cache first; the row answers once the order's product has come too
        runFor(20_000) { top() is DeliveryInfoController || false.also { arrival.performClick() } }
        val info = top() as DeliveryInfoController
        assertEquals(View.VISIBLE, info.tvSubtitleDate.visibility)
        // Checks only that the subtitle holds some digit, not a particular date.
        assertTrue(info.tvSubtitleDate.text.toString(), info.tvSubtitleDate.text.any { it.isDigit() })
    }

    @Test
    fun theCardsBuyerProtectionPageAddsTheCardsProductToTheCart() {
        val card = ProductScreenTest.openCard("29.99")
        val top = { card.router.backstack.last().controller() }
        runFor(20_000) { texts(card.view!!).containsAll(listOf("S", "M")) }
        ProductScreenTest.pick(card, 1, "M")
        // Opened only after size M is picked, so the cart entry expected below reflects that pick.
        card.view!!.findViewById<View>(R.id.buyerProtection).performClick()
        runFor(20_000) { top() is InfoController }
        assertEquals("Buyer protection", (top() as InfoController).toolbar.title.toString())
        (top() as InfoController).btnAddToCart.performClick()
        // the page closes and the card adds its product, as picked, to the backend's cart
        val basket = { signedInCloud().getBaskets(10, "online").blockingGet().data.map { it.variantId } }
        // Waits for both conditions, because the page can close before the cart request has
        // reached the backend.
        runFor(20_000) { top() === card && "p1-blue-m" in basket() }
        assertTrue(top() === card)
        assertTrue(basket().toString(), "p1-blue-m" in basket())
    }

    @Test
    fun theCardsShippingBlockOpensDeliveryInfoWithItsDates() {
        val card = ProductScreenTest.openCard("29.99")
        runFor(20_000) { card.shippingInfo.isShown }
        card.shippingInfo.performClick()
        runFor(20_000) { card.router.backstack.last().controller() is DeliveryInfoController }
        val info = card.router.backstack.last().controller() as DeliveryInfoController
        // the range runs from the earliest day (the stand-in's 2 shipping days from now) to the latest (5)
        val range = info.tvSubtitleDate.text.toString()
        // The Joda pattern gives the abbreviated weekday, a comma, the day of the month and a dot,
        // which must open the range text.
        assertTrue(range, range.startsWith(DateTime.now().plusDays(2).toString("EE, dd. ")))
    }

    companion object {
        @BeforeClass @JvmStatic fun startBackend() = StartRun.startBackend()
        @AfterClass @JvmStatic fun stopBackend() = StartRun.stopBackend()
    }
}
