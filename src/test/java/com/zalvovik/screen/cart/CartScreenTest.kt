/*
 * Drives the cart, its removal questions, the in-store cart and checkout up to PayPal through
 * MainActivity while signed in, against a backend that the companion starts once for the class.
 * Each case seeds the basket with POSTs to v1/basket before the launch, opens the cart from the
 * drawer, then polls for up to 20 seconds with idleUntil. Where it can, a case checks the outcome
 * twice: on screen through the top controller's texts, and at the backend through a GET of the
 * basket or the addresses. The helpers read the top screen's class name, view and texts, and all
 * of them tolerate null because the backstack changes while polling.
 */
package com.zalvovik.screen.cart

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zalvovik.R
import com.zalvovik.StartRun
import com.zalvovik.StartRun.Companion.backend
import com.zalvovik.screen.activities.view.MainActivity
import com.zalvovik.screen.cart.view.controller.CartController
import com.bluelinelabs.conductor.RouterTransaction
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Cart, checkout and payment, from the app's start signed in. */
@RunWith(RobolectricTestRunner::class)
class CartScreenTest {

    @Test
    fun cartShowsTheBackendsItemsAndChangesACount() {
        val activity = cartWith("p1-red-s", "Summer dress")
        assertTrue(texts(top(activity)).any { it.contains("Summer dress") })
        // findViewById returns the first add button in the cart's view tree, which here is the one
        // item's button.
        top(activity)!!.findViewById<View>(R.id.cartItemCountAdd).performClick()
        // Waits on the backend's basket rather than the screen, so the new count is known to have
        // been sent.
        idleUntil { "\"quantity\":2" in backend("GET", "v1/basket?type=online", null) }
        val cart = backend("GET", "v1/basket?type=online", null)
        assertTrue(cart, "\"quantity\":2" in cart)
    }

    @Test
    fun systemBackLeavesTheCart() {
        StartRun.signIn()
        val (activity, _) = StartRun.launch { "MainController" in it }
        activity.findViewById<View>(R.id.menu_cart).performClick()
        idleUntil { screen(activity) == "CartController" }
        // Back from the cart must pop it and show MainController again.
        activity.onBackPressed()
        idleUntil { screen(activity) == "MainController" }
        assertEquals("MainController", screen(activity))
    }

    @Test
    fun cancellingTheRemoveSelectedQuestionKeepsTheItemsAndStaysInTheCart() {
        val activity = cartWith("p1-red-s", "Summer dress")
        // The clear button asks its question in a dialog before anything is removed.
        top(activity)!!.findViewById<View>(R.id.ivClear).performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().cancel() // Back or a touch outside the question
        // This wait is meant to run out: the condition stays false for all 5 seconds as long as
        // the cart stays on top.
        StartRun.runFor(5_000) { screen(activity) != "CartController" }
        assertEquals("CartController", screen(activity))
        // The item is still in the backend's basket, so cancelling sent no removal.
        assertTrue("p1-red-s" in backend("GET", "v1/basket?type=online", null))
    }

    @Test
    fun removingTheLastOneOfAnItemAsksFirstThenTakesItOutOfTheCart() {
        val activity = cartWith("p5-white", "Tea cups set")
        // The row is found by its title, and its own remove button is clicked. At quantity 1 that
        // asks on a separate confirmation screen.
        val rows = top(activity)!!.findViewById<RecyclerView>(R.id.cart_recycler)
        (0 until rows.childCount).map(rows::getChildAt).first { "Tea cups set" in texts(it) }
            .findViewById<View>(R.id.cartItemCountRemove).performClick()
        idleUntil { screen(activity) == "CartRemovalConfirmationController" }
        assertEquals("CartRemovalConfirmationController", screen(activity))
        // Confirming removes the variant at the backend and returns to the cart.
        top(activity)!!.findViewById<View>(R.id.tvRemoveItem).performClick()
        idleUntil { "p5-white" !in backend("GET", "v1/basket?type=online", null) }
        assertTrue("p5-white" !in backend("GET", "v1/basket?type=online", null))
        assertEquals("CartController", screen(activity))
    }

    @Test
    fun theInStoreCartLeavesTheOnlineCartItsOwnItems() {
        StartRun.signIn()
        // With no type, p1-red-s goes into the online basket. The next POST's type offline puts
        // p4-black into the in-store basket.
        backend("POST", "v1/basket", """{"variantId":"p1-red-s","quantity":1}""")
        backend("POST", "v1/basket", """{"variantId":"p4-black","quantity":1,"type":"offline"}""")
        val (activity, _) = StartRun.launch { "MainController" in it }
        activity.findViewById<View>(R.id.menu_cart).performClick()
        idleUntil { texts(top(activity)).any { it.contains("Summer dress") } }
        activity.router.pushController(RouterTransaction.with(CartController(true, true))) // Navigator.goToOfflineCart
        idleUntil { texts(top(activity)).any { it.contains("Chef knife") } }
        // The navigation button leaves the in-store cart. The wait needs the online item shown and
        // Chef knife gone, since the in-store screen had listed it.
        top(activity)!!.findViewById<View>(R.id.ivNavigationButton).performClick()
        idleUntil { texts(top(activity)).let { t -> t.any { it.contains("Summer dress") } && t.none { it.contains("Chef knife") } } }
        val online = texts(top(activity))
        assertTrue(online.toString(), online.any { it.contains("Summer dress") } && online.none { it.contains("Chef knife") })
    }

    @Test
    fun theCartsTotalsAreTheBackendsWithShippingPerPieceAndNoneInTheStore() {
        StartRun.signIn(email = "anna@shop.test")
        backend("POST", "v1/basket", """{"variantId":"p4-black","quantity":2}""")
        backend("POST", "v1/basket", """{"variantId":"p4-black","quantity":1,"type":"offline"}""")
        val (activity, _) = StartRun.launch { "MainController" in it }
        activity.findViewById<View>(R.id.menu_cart).performClick()
        idleUntil { top(activity)?.findViewById<View>(R.id.cartItemCountAdd) != null }
        // two chef knives at 24 with 3.50 shipping each
        idleUntil { total(activity) == 55.0 }
        assertEquals(55.0, total(activity))
        // A delta of 0.0 means the backend's figure must match exactly.
        assertEquals(55.0, lineTotal("online"), 0.0)
        // one in the store: no shipping
        activity.router.pushController(RouterTransaction.with(CartController(true, true)))
        // The in-store cart shows 1 × 24 = 24 with no shipping added, matching the offline
        // basket's line.
        idleUntil { total(activity) == 24.0 }
        assertEquals(24.0, total(activity))
        assertEquals(24.0, lineTotal("offline"), 0.0)
    }

    @Test
    fun anAddressAddedAtCheckoutIsSavedAndOpensThePaymentMethods() {
        // The user has no saved address, so Buy leads to the address form first.
        val activity = checkout("p1-blue-m")
        assertEquals("AddressEditController", screen(activity))
        // The country field opens a list. Austria is picked by its text, and Save brings the form
        // back.
        top(activity)!!.findViewById<View>(R.id.etCountry).performClick()
        idleUntil { "Austria" in texts(top(activity)) }
        val countries = top(activity)!!.findViewById<RecyclerView>(R.id.rvCountries)
        (0 until countries.childCount).map(countries::getChildAt).first { "Austria" in texts(it) }.performClick()
        top(activity)!!.findViewById<View>(R.id.btnSave).performClick()
        idleUntil { screen(activity) == "AddressEditController" }
        val form = top(activity)!!
        // The remaining fields are filled directly, and the submit button then saves the address
        // and moves on to the payment methods.
        mapOf(R.id.etEmail to "dana@shop.at", R.id.etPhone to "6641234567", R.id.etStreet to "Ring", R.id.etHouse to "1",
            R.id.etPostcode to "1010", R.id.etCity to "Wien").forEach { (id, text) -> form.findViewById<EditText>(id).setText(text) }
        form.findViewById<View>(R.id.button).performClick()
        idleUntil { screen(activity) == "ChoosePaymentMethodController" }
        assertEquals("ChoosePaymentMethodController", screen(activity))
        val addresses = backend("GET", "v1/user/address", null)
        // The saved address must hold the typed street and the picked country's id, at.
        assertTrue(addresses, "\"street\":\"Ring\"" in addresses && "\"id\":\"at\"" in addresses)
        // checkout goes on with the saved address: PayPal chosen, Buy creates the order
        top(activity)!!.findViewById<View>(R.id.cvPaypal).performClick()
        top(activity)!!.findViewById<View>(R.id.btnFooter).performClick()
        // Picking the PayPal card and pressing the footer button must reach
        // PaypalPaymentController.
        idleUntil { screen(activity) == "PaypalPaymentController" }
        assertEquals("PaypalPaymentController", screen(activity))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartRun.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartRun.stopBackend()

        /** Signed in (as [email]) with [variant] in the cart, [byPoints] or not (and what [seed] adds at the backend): the cart from the drawer, its items ticked as the start's cart load leaves them, Buy. */
        fun checkout(variant: String, byPoints: Boolean = false, email: String = "demo@shop.example", seed: () -> Unit = {}): MainActivity {
            StartRun.signIn(email = email)
            // byPoints goes into the posted JSON as a bare true or false.
            backend("POST", "v1/basket", """{"variantId":"$variant","quantity":1,"byPoints":$byPoints}""")
            // seed runs after the cart item is posted and before the launch, so whatever it adds
            // exists when the app starts.
            seed()
            val (activity, _) = StartRun.launch { "MainController" in it }
            activity.findViewById<View>(R.id.menu_cart).performClick()
            // The footer becomes visible once the cart has loaded, and its button is clicked only
            // after that.
            idleUntil { top(activity)?.findViewById<View>(R.id.cart_footer_view)?.visibility == View.VISIBLE }
            top(activity)!!.findViewById<View>(R.id.cart_footer_view).findViewById<View>(R.id.button).performClick()
            // Returns as soon as any other screen is on top. Callers check which screen it is.
            idleUntil { screen(activity) != "CartController" }
            return activity
        }

        /** Signed in with one of [variant] in the cart: the cart from the drawer, shown once [title] is in it. */
        fun cartWith(variant: String, title: String): MainActivity {
            StartRun.signIn()
            backend("POST", "v1/basket", """{"variantId":"$variant","quantity":1}""")
            val (activity, _) = StartRun.launch { "MainController" in it }
            activity.findViewById<View>(R.id.menu_cart).performClick()
            idleUntil { texts(top(activity)).any { it.contains(title) } }
            return activity
        }

        /**
         * Returns null when the backstack is empty or the top transaction has no controller.
         */
        fun screen(activity: MainActivity) = activity.router.backstack.lastOrNull()?.controller()?.javaClass?.simpleName

        /**
         * The top controller's view, or null while no view is attached.
         */
        fun top(activity: MainActivity): View? = activity.router.backstack.lastOrNull()?.controller()?.view

        /**
         * A null view gives an empty list, so any() is false and none() is true. Checks that pair
         * the two, as the in-store case does, therefore do not pass on a missing view.
         */
        fun texts(v: View?): List<String> = v?.let { StartRun.texts(it) } ?: emptyList()

        /**
         * Every wait in this class gets up to 20 seconds.
         */
        fun idleUntil(done: () -> Boolean) = StartRun.runFor(20_000, done)

        /** The total the footer of the cart on top shows. */
        fun total(activity: MainActivity): Double? = top(activity)?.findViewById<View>(R.id.cart_footer_view)?.findViewById<TextView>(R.id.tvPrice)?.text
            ?.replace(Regex("[^0-9,.]"), "")?.replace(',', '.')?.toDoubleOrNull()

        /** The total of the backend's one line in the signed-in user's cart of [type]. */
        fun lineTotal(type: String) = Regex("\"totalPrice\":([\\d.]+)").find(backend("GET", "v1/basket?type=$type"))!!.groupValues[1].toDouble()
    }
}
