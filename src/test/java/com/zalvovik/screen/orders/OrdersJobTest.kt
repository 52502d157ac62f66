package com.zalvovik.screen.orders

import android.support.v7.widget.RecyclerView
import com.zalvovik.FMApplication
import com.zalvovik.R
import com.zalvovik.StartRun
import com.zalvovik.StartRun.Companion.runFor
import com.zalvovik.StartRun.Companion.texts
import com.zalvovik.screen.orderdetails.view.controller.OrderDetailsController
import com.zalvovik.screen.tracking.TrackingController
import android.widget.TextView
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** My orders from the drawer lists the signed-in user's order; tapping it opens the order's details. */
@RunWith(RobolectricTestRunner::class)
class OrdersJobTest {

    /** An order of one "Summer dress" for the signed-in user, through the backend stand-in's cart and order calls. */
    private fun placeOrder() {
        val token = (RuntimeEnvironment.getApplication() as FMApplication).userPrefs.getLocaleOption().get()!!.token
        val http = OkHttpClient()
        for ((path, body) in listOf("v1/basket" to """{"variantId":"p1-red-s","quantity":1}""", "v1/order" to ADDRESS)) {
            http.newCall(Request.Builder().url("http://${System.getProperty("zalvovik.backend")}/api/$path")
                .header("Authorization", "Bearer $token")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute().close()
        }
    }

    @Test
    fun myOrdersListsTheOrderAndOpensItsDetails() {
        StartRun.signIn()
        placeOrder()
        val (activity, _) = StartRun.launch { "MainController" in it }

        activity.menuOrders.performClick()
        var list: RecyclerView? = null
        runFor(10_000) {
            list = activity.findViewById<RecyclerView>(R.id.orders_recycler)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
            list != null
        }
        val row = list!!.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(texts(row).toString(), "Summer dress" in texts(row))

        row.performClick()
        runFor(10_000) { (activity.router.backstack.last().controller() as? OrderDetailsController)?.view?.let { "Summer dress" in texts(it) } == true }
        val details = activity.router.backstack.last().controller()
        assertEquals(OrderDetailsController::class.java, details.javaClass)
        assertTrue(texts(details.view!!).toString(), "Summer dress" in texts(details.view!!))
    }

    @Test
    fun trackingOfAnOrderShowsItsCheckpoints() {
        StartRun.signIn()
        placeOrder()
        val (activity, _) = StartRun.launch { "MainController" in it }

        activity.menuOrders.performClick()
        var button: TextView? = null
        runFor(10_000) {
            button = activity.findViewById<RecyclerView>(R.id.orders_recycler)?.findViewHolderForAdapterPosition(0)
                ?.itemView?.findViewById<TextView>(R.id.item_order_button)?.takeIf { it.isShown }
            button != null
        }
        assertEquals("Tracking", button!!.text.toString())
        button!!.performClick()
        val placed = Regex("Order ZV-\\d+ placed")
        runFor(10_000) { (activity.router.backstack.last().controller() as? TrackingController)?.view?.let { texts(it).any(placed::matches) } == true }
        val tracking = activity.router.backstack.last().controller()
        assertEquals(TrackingController::class.java, tracking.javaClass)
        assertTrue(texts(tracking.view!!).toString(), texts(tracking.view!!).any(placed::matches) && "DHL" in texts(tracking.view!!))
    }

    companion object {
        private const val ADDRESS = """{"firstName":"Demo","lastName":"Shopper","email":"demo@shop.example","phone":"+4930123",""" +
            """"shipToCountry":"DE","shipToAddress":"Linden 1","shipToCity":"Berlin","shipToPostcode":"10115"}"""

        @BeforeClass
        @JvmStatic
        fun startBackend() = StartRun.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartRun.stopBackend()
    }
}
