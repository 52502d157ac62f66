/*
 * Runs the app under Robolectric against a backend started once for the class. Orders and
 * reservations are created through backend() calls before MainActivity is launched, then the test
 * walks the drawer, the lists, the detail controllers and the dialogs. Each UI wait passes a
 * condition block to runFor; blocks that need the view they found store it in an outer var and
 * return whether it was found. placeOrder fills the basket and checks out, firstOrderRow opens My
 * orders and returns its first row, and openReservation signs in, reserves and opens that
 * reservation's details.
 */
package com.zalvovik.screen.orders

import android.support.v7.widget.RecyclerView
import com.zalvovik.FMApplication
import com.zalvovik.R
import com.zalvovik.StartRun
import com.zalvovik.StartRun.Companion.backend
import com.zalvovik.StartRun.Companion.runFor
import com.zalvovik.StartRun.Companion.texts
import com.zalvovik.domain.model.country.CountryItem
import com.zalvovik.screen.activities.view.MainActivity
import com.zalvovik.screen.orderdetails.view.controller.OrderDetailsController
import com.zalvovik.screen.orders.container.view.OrdersContainerController
import com.zalvovik.screen.reservationdetails.view.controller.ReservationDetailsController
import com.zalvovik.screen.tracking.TrackingController
import android.widget.TextView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.content.ClipboardManager
import android.content.Context

/** My orders from the drawer lists the signed-in user's order; tapping it opens the order's details. */
@RunWith(RobolectricTestRunner::class)
class OrdersJobTest {

    /** An order of one "Summer dress" for the signed-in user, through the backend stand-in's cart and order calls. */
    private fun placeOrder() {
        // The basket must hold the variant before the order call, which checks out with the
        // ADDRESS body.
        backend("POST", "v1/basket", """{"variantId":"p1-red-s","quantity":1}""")
        backend("POST", "v1/order", ADDRESS)
    }

    /** The first row of My orders, opened from the drawer. */
    private fun firstOrderRow(activity: MainActivity): View {
        activity.menuOrders.performClick()
        var row: View? = null
        runFor(10_000) {
            // Position 0 is read; its view holder is null until the list has laid out a row.
            row = activity.findViewById<RecyclerView>(R.id.orders_recycler)?.findViewHolderForAdapterPosition(0)?.itemView
            row != null
        }
        return row!!
    }

    /** A reservation of the [title] ([quantity] of [variant]) by a signed-in user in Germany, opened from My orders' Reservations tab. */
    private fun openReservation(email: String = "demo@shop.example", variant: String = "p1-red-s", quantity: Int = 1,
                                title: String = "Summer dress"): Pair<MainActivity, String> {
        StartRun.signIn(email = email)
        (RuntimeEnvironment.getApplication() as FMApplication).userPrefs.setCountry(CountryItem("de", "Germany", "GM", "49", null, null, null, null, 1, "de"))
        // The reservation number is the first "RS-" followed by digits in the response text. !!
        // throws if there is none, failing the test here.
        val reservation = Regex("RS-\\d+").find(backend("POST", "v1/reservation", """{"variantId":"$variant","quantity":$quantity}"""))!!.value
        val (activity, _) = StartRun.launch { "MainController" in it }

        activity.menuOrders.performClick()
        runFor(10_000) { activity.router.backstack.last().controller() is OrdersContainerController }
        val container = activity.router.backstack.last().controller() as OrdersContainerController
        // Tab index 1 is the Reservations tab of the orders container.
        container.tabLayout.getTabAt(1)!!.select()
        var row: View? = null
        runFor(10_000) {
            row = activity.findViewById<RecyclerView>(R.id.reservationsRecycler)?.findViewHolderForAdapterPosition(0)?.itemView
            row != null
        }
        // The row's texts are the failure message, so a mismatch shows what the row held.
        assertTrue(texts(row!!).toString(), title in texts(row!!))
        row!!.findViewById<View>(R.id.vBackground).performClick()
        // Waits until a ReservationDetailsController is on top and its view shows the reservation
        // number created above.
        runFor(10_000) { (activity.router.backstack.last().controller() as? ReservationDetailsController)?.view?.let { reservation in texts(it) } == true }
        return activity to reservation
    }

    @Test
    fun myOrdersListsTheOrderAndOpensItsDetails() {
        StartRun.signIn()
        placeOrder()
        val (activity, _) = StartRun.launch { "MainController" in it }

        activity.menuOrders.performClick()
        var list: RecyclerView? = null
        runFor(10_000) {
            // takeIf keeps the list only once its adapter has at least one item.
            list = activity.findViewById<RecyclerView>(R.id.orders_recycler)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
            list != null
        }
        val row = list!!.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(texts(row).toString(), "Summer dress" in texts(row))

        row.performClick()
        runFor(10_000) { (activity.router.backstack.last().controller() as? OrderDetailsController)?.view?.let { "Summer dress" in texts(it) } == true }
        val details = activity.router.backstack.last().controller()
        // This compares exact classes, so a subclass of OrderDetailsController would fail.
        assertEquals(OrderDetailsController::class.java, details.javaClass)
        assertTrue(texts(details.view!!).toString(), "Summer dress" in texts(details.view!!))
    }

    @Test
    fun anOrderWhoseCancelFailsOfflineIsShownAgainWhenItsReloadFailsToo() {
        StartRun.signIn()
        placeOrder()
        val (activity, _) = StartRun.launch { "MainController" in it }
        val row = firstOrderRow(activity)
        row.performClick()
        fun details() = activity.router.backstack.last().controller() as? OrderDetailsController
        runFor(10_000) { details()?.view?.let { "Summer dress" in texts(it) } == true }
        val details = details()!!
        assertTrue(details.toolbar.menu.findItem(R.id.menu_order_details_cancel).isVisible)
        StartRun.stopBackend() // the network goes
        // finally restarts the backend even if a wait or assertion fails, because the class's
        // other tests share the backend started in startBackend.
        try {
            details.toolbar.menu.performIdentifierAction(R.id.menu_order_details_cancel, 0)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // With the backend stopped, the confirmed cancel is expected to end in the network
            // error view. Retry then reloads, still without a backend.
            runFor(10_000) { details.networkErrorView.isShown }
            details.networkErrorView.btnRetry.performClick()
            runFor(5_000) { details.content.isShown }
            // After the failed reload, the order content must be visible and the loading view
            // hidden.
            assertTrue("the order is shown again, not a spinner", details.content.isShown && !details.loadingView.isShown)
        } finally {
            StartRun.startBackend()
        }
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
        // matches needs the whole text to fit the pattern, so "Order ZV-<digits> placed" must be a
        // full line of text.
        runFor(10_000) { (activity.router.backstack.last().controller() as? TrackingController)?.view?.let { texts(it).any(placed::matches) } == true }
        val tracking = activity.router.backstack.last().controller()
        assertEquals(TrackingController::class.java, tracking.javaClass)
        // Besides the placed checkpoint, the carrier name must also appear among the texts.
        assertTrue(texts(tracking.view!!).toString(), texts(tracking.view!!).any(placed::matches) && "DHL" in texts(tracking.view!!))
    }

    @Test
    fun reservationsTabListsTheReservationAndOpensItsDetails() {
        val (activity, reservation) = openReservation()
        val details = activity.router.backstack.last().controller()
        assertEquals(ReservationDetailsController::class.java, details.javaClass)
        assertTrue(texts(details.view!!).toString(), texts(details.view!!).containsAll(listOf("Summer dress", reservation, "Linden Mode")))
    }

    @Test
    fun anOrdersTotalIsTheSameInTheListItsDetailsAndTheBackend() {
        StartRun.signIn(email = "anna@shop.test")
        backend("POST", "v1/basket", """{"variantId":"p2-black-m","quantity":2}""")
        // Group 1 of the pattern is the amountPaid number in the order response, parsed by amount.
        // This order is for two of p2-black-m.
        val charged = amount(Regex("\"amountPaid\":([\\d.]+)").find(backend("POST", "v1/order", ADDRESS))!!.groupValues[1])
        val (activity, _) = StartRun.launch { "MainController" in it }
        val row = firstOrderRow(activity)
        // two evening dresses at 89 with 4.90 shipping each
        assertEquals(187.8, charged)
        // Any text in the row that parses to the charged amount passes: "187,80 €" becomes
        // "187,80", then "187.80", then 187.8.
        assertTrue(texts(row).toString(), texts(row).any { amount(it) == charged })
        row.performClick()
        fun total() = (activity.router.backstack.last().controller() as? OrderDetailsController)?.view?.findViewById<TextView>(R.id.tvTotalValue)?.text
        // total() is null until the details view exists, so amount only runs once the text is
        // there.
        runFor(10_000) { total()?.let(::amount) == charged }
        assertEquals(charged, amount(total()!!))
    }

    @Test
    fun reservationDetailsShowTheUnitPriceTheQuantitysTotalAndTheColour() {
        val (activity, _) = openReservation("ben@shop.test", "p2-black-m", 2, "Evening dress")
        val details = activity.router.backstack.last().controller().view!!
        assertEquals(89.0, amount(details.findViewById<TextView>(R.id.tvPrice).text))
        // The total is the quantity times the unit price: 2 × 89 = 178.
        assertEquals(178.0, amount(details.findViewById<TextView>(R.id.tvTotalValue).text))
        assertEquals("Black", details.findViewById<TextView>(R.id.tvProps).text.toString())
    }

    @Test
    fun tappingTheReservationNumberCopiesItWithTheProductName() {
        val (activity, reservation) = openReservation("anna@shop.test")
        val details = activity.router.backstack.last().controller() as ReservationDetailsController
        details.sbvOrderNum.findViewById<View>(R.id.view_block_layout).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text is "Order", the reservation number, a colon and the product title.
        assertEquals("Order $reservation: Summer dress", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun cancellingTheReservationRemovesItFromTheBackend() {
        val (activity, reservation) = openReservation()
        // tvConfirm opens the cancel dialog, and its positive button confirms the cancel.
        activity.router.backstack.last().controller().view!!.findViewById<View>(R.id.tvConfirm).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Checks the backend's reservation list until the number is gone. The assert repeats the
        // call so that a failure prints the list.
        runFor(10_000) { reservation !in backend("GET", "v1/reservation") }
        assertTrue(backend("GET", "v1/reservation"), reservation !in backend("GET", "v1/reservation"))
    }

    /** The amount in a price text ("187,80 €"), or null. */
    private fun amount(text: CharSequence) = text.replace(Regex("[^0-9,.]"), "").replace(',', '.').toDoubleOrNull()

    companion object {
        // JSON checkout body for v1/order, split across two raw strings.
        private const val ADDRESS = """{"firstName":"Demo","lastName":"Shopper","email":"demo@shop.example","phone":"+4930123",""" +
            """"shipToCountry":"DE","shipToAddress":"Linden 1","shipToCity":"Berlin","shipToPostcode":"10115"}"""

        // One backend is started for the whole class and shared by all its tests.
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartRun.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartRun.stopBackend()
    }
}
