/*
 * Runs the app end to end on Robolectric against a backend that StartRun starts once per class.
 * Before launch, the test seeds the signed-in user's basket with one variant and sets a
 * personalization with countryId fr and currency EUR. It then opens Settings from the menu, opens
 * the currency list, and clicks the row whose texts contain US Dollar. The test waits until both
 * Settings is back on top and the backend's personalization holds USD. Finally it opens the cart
 * and waits for the footer total in the new currency.
 */
package com.zalvovik.screen.currencies

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.zalvovik.R
import com.zalvovik.StartRun
import com.zalvovik.StartRun.Companion.runFor
import com.zalvovik.StartRun.Companion.texts
import com.zalvovik.StartRun.Companion.backend
import com.zalvovik.screen.cart.CartScreenTest.Companion.screen
import com.zalvovik.screen.cart.CartScreenTest.Companion.top
import com.zalvovik.screen.profile.settings.view.SettingsController
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Currency

/** The currency picker, as Settings opens it for a shopper outside the priority countries. */
@RunWith(RobolectricTestRunner::class)
class CurrenciesScreenTest {

    @Test
    fun aCurrencyPickedInSettingsIsShownThereAndPricesTheCart() {
        StartRun.signIn()
        backend("POST", "v1/basket", """{"variantId":"p1-red-s","quantity":1}""")
        backend("POST", "v1/user/personalization", """{"categories":[],"sex":"none","countryId":"fr","currency":"EUR"}""")
        val (activity, _) = StartRun.launch { "MainController" in it }
        activity.menuSetting.performClick()
        // The controller is read from the router's backstack only after Settings is on top, so the
        // cast below finds it.
        runFor(10_000) { screen(activity) == "SettingsController" }
        val settings = activity.router.backstack.last().controller() as SettingsController
        settings.pivChooseCurrency.performClick()
        runFor(10_000) { "US Dollar" in texts(top(activity)!!) }
        val list = top(activity)!!.findViewById<RecyclerView>(R.id.rvCurrencies)
        (0 until list.childCount).map(list::getChildAt).first { "US Dollar" in texts(it) }.performClick()
        // Waits on the backend as well as the screen, because the assertions below read the saved
        // personalization and not only the view.
        runFor(10_000) { screen(activity) == "SettingsController" && "\"key\":\"USD\"" in personalization() }
        assertEquals("SettingsController", screen(activity))
        // Currency.getSymbol uses the default locale, so the row shows whatever symbol that locale
        // gives for USD.
        assertEquals(Currency.getInstance("USD").symbol, settings.pivChooseCurrency.description)
        assertTrue(personalization(), "\"key\":\"USD\"" in personalization())
        // the summer dress (29.99 EUR) at the seed's rate of 1.10, and the cart's total
        activity.findViewById<View>(R.id.menu_cart).performClick()
        runFor(10_000) { top(activity)?.findViewById<View>(R.id.cartItemCountAdd) != null }
        // A lambda, so each call finds the footer price again after the cart re-renders.
        val total = { top(activity)!!.findViewById<View>(R.id.cart_footer_view).findViewById<TextView>(R.id.tvPrice).text.toString() }
        // 29.99 × 1.10 = 32.989, which is rounded to 32,99, written with a comma as the decimal
        // separator.
        runFor(10_000) { "32,99" in total() }
        // At least one text on the cart screen must show the converted price next to a dollar
        // sign, besides the footer total checked next.
        assertTrue(texts(top(activity)!!).toString(), texts(top(activity)!!).any { "32,99" in it && "$" in it })
        assertTrue(total(), "32,99" in total() && "$" in total())
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartRun.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartRun.stopBackend()

        /**
         * Fetches the user's personalization JSON from the backend; it serves as a wait condition
         * and as the failure message.
         */
        fun personalization() = backend("GET", "v1/user/personalization", null)
    }
}
