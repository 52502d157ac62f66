/*
 * Robolectric tests of the store features on the whole app against the backend stub, which is
 * started once per class. Each test signs in and writes the server profile through cloud() before
 * the app starts, then drives the screens. The flows are choosing a store on the My store tab, a
 * store push opening the store page and its map route, an in-store order's receipt, and reserving
 * a product from its card. cloud() reads the saved access token, so it works only after signIn.
 * openMyStore and openMyStorePush return lambdas, so each check finds the current controller.
 */
package com.zalvovik.screen.stores

import android.support.v7.widget.RecyclerView
import android.view.View
import com.bluelinelabs.conductor.support.RouterPagerAdapter
import com.zalvovik.FMApplication
import com.zalvovik.R
import com.zalvovik.domain.Optional
import com.zalvovik.StartRun
import com.zalvovik.screen.activities.view.MainActivity
import com.zalvovik.screen.main.main.view.MainController
import com.zalvovik.screen.instorereceipt.view.InStoreReceiptController
import com.zalvovik.data.cloud.api.model.CreateBasketBody
import com.zalvovik.data.cloud.api.model.CreateOrderBody
import com.zalvovik.screen.notifications.NotificationsController
import com.zalvovik.screen.offline.store.OfflineStoreController
import com.zalvovik.screen.product.ProductScreenTest
import com.zalvovik.screen.confirmation.view.ConfirmationController
import com.zalvovik.domain.model.NotificationModel
import io.reactivex.schedulers.Schedulers
import com.zalvovik.screen.personalization.PersonalizationBody
import com.zalvovik.screen.stores.view.controller.ChooseLocalStoreController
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

/** The stores from the app's start, for a signed-in user whose profile on the server is in Germany with a store. */
@RunWith(RobolectricTestRunner::class)
class StoresScreenTest {

    /** The backend as the signed-in user. */
    private fun cloud() = StartRun.cloud {
        ((RuntimeEnvironment.getApplication() as FMApplication).userPrefs.getAccessToken() as Optional.Some).value.token
    }

    /** Signed in, the server's profile given, the app started, the My store tab open: its page's list. */
    private fun openMyStore(profile: PersonalizationBody): Pair<MainActivity, () -> RecyclerView?> {
        // Must come before cloud(), whose token lookup needs a signed-in user.
        StartRun.signIn()
        // Set before launch, so the app's start loads this profile.
        cloud().updatePersonalization(profile).blockingGet()
        val (a, _) = StartRun.launch { "MainController" in it }
        val main = a.router.backstack.last().controller() as MainController
        // Looked up by title on each call, since the tabs appear only after the start has loaded.
        fun tab() = (0 until main.tabLayout.tabCount).firstOrNull { main.tabLayout.getTabAt(it)!!.text == "My store" }
        StartRun.runFor(20_000) { tab() != null }
        main.tabLayout.getTabAt(tab()!!)!!.select()
        // A lambda, because the tab's page and list are built later; each call reads the first
        // controller in that tab's router.
        return a to { (main.viewPager.adapter as RouterPagerAdapter).getRouter(tab()!!)?.backstack?.firstOrNull()?.controller()
            ?.view?.findViewById<RecyclerView>(R.id.recyclerView) }
    }

    @Test
    fun aStoreChosenOnMyStoreBecomesTheDefaultOnTheServer() {
        // The profile's store m2 shows as Kochhaus; choosing Linden Mode later stores m1.
        val (a, feed) = openMyStore(PersonalizationBody(null, null, "de", null, "m2"))
        fun card() = feed()?.getChildAt(0)
        // The card's texts must be exactly that one name.
        StartRun.runFor(20_000) { card()?.let { StartRun.texts(it) } == listOf("Kochhaus") }
        assertEquals(listOf("Kochhaus"), StartRun.texts(card()!!))
        card()!!.performClick()
        fun chooser() = a.router.backstack.last().controller() as? ChooseLocalStoreController
        // Waits for more than one row, so both stores are listed before the search.
        StartRun.runFor(20_000) { (chooser()?.recyclerView?.childCount ?: 0) > 1 }
        val list = chooser()!!.recyclerView
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Linden Mode" in StartRun.texts(it) }
            .findViewById<View>(R.id.viewClickableArea).performClick()
        chooser()!!.btnApply.performClick()
        // The chooser has closed and the card shows the new store.
        StartRun.runFor(20_000) { chooser() == null && card()?.let { StartRun.texts(it) } == listOf("Linden Mode") }
        assertEquals(listOf("Linden Mode"), StartRun.texts(card()!!))
        // The server's profile now holds m1.
        assertEquals("m1", cloud().getPersonalization().blockingGet().data!!.offlineStore!!.id)
    }

    /** The inbox opened from [a]'s menu, a saved My store push (type 16, no store of its own) tapped: the page it opens. */
    private fun openMyStorePush(a: MainActivity): () -> OfflineStoreController? {
        a.findViewById<View>(R.id.menu_notifications).performClick()
        StartRun.runFor(20_000) { a.router.backstack.last().controller() is NotificationsController }
        val inbox = a.router.backstack.last().controller() as NotificationsController
        // Saved straight into the repository and blocked on, on the io scheduler, so it is stored
        // before the list is awaited. Type 16 with no store opens the user's saved store.
        inbox.notificationsRepository.saveNotification(NotificationModel(messageId = "s1", body = "New in your store", type = 16), "s1", "push")
            .subscribeOn(Schedulers.io()).blockingAwait()
        StartRun.runFor(20_000) { inbox.rvNotifications.childCount > 0 }
        inbox.rvNotifications.getChildAt(0).performClick()
        // A lambda, since the page is pushed only after the click.
        return { a.router.backstack.last().controller() as? OfflineStoreController }
    }

    @Test
    fun theMyStorePushOpensTheUsersStorePageWhoseRouteOpensTheMap() {
        StartRun.signIn()
        cloud().updatePersonalization(PersonalizationBody(null, null, "de", null, "m1")).blockingGet()
        val a = StartRun.launch { "MainController" in it }.first
        val page = openMyStorePush(a)
        // A non-empty name means the store's data has been bound.
        StartRun.runFor(20_000) { page()?.tvShopName?.text?.isNotEmpty() == true }
        val texts = StartRun.texts(page()!!.view!!)
        // Checks the name, the address, both sets of opening hours and the email.
        assertTrue(texts.toString(), texts.containsAll(listOf("Linden Mode", "Unter den Linden 5, Berlin, Germany", "09:00-20:00",
            "10:00-18:00", "shop@linden.example")))
        page()!!.tvRouteValue.performClick()
        // peek leaves the intent queued; nextStartedActivity then takes it.
        StartRun.runFor(5_000) { shadowOf(a).peekNextStartedActivity() != null }
        // The route is a geo URI of the store's coordinates.
        assertEquals("geo:52.517,13.389", shadowOf(a).nextStartedActivity.dataString)
    }

    @Test
    fun onALaterStartTheMyStorePushOpensTheStoreSavedBefore() {
        StartRun.signIn()
        cloud().updatePersonalization(PersonalizationBody(null, null, "de", null, "m1")).blockingGet()
        // The first start saves the profile's country and store on the device.
        StartRun.launch { "MainController" in it } // the first start saves the profile: its country and store
        (RuntimeEnvironment.getApplication() as FMApplication).onCreate() // the next start, over the saved settings
        val page = openMyStorePush(StartRun.launch { "MainController" in it }.first)
        StartRun.runFor(20_000) { page()?.tvShopName?.text?.isNotEmpty() == true }
        assertEquals("Linden Mode", page()?.tvShopName?.text?.toString())
    }

    @Test
    fun anOrderBoughtInTheStoreShowsItsReceiptFromMyOrders() {
        StartRun.signIn()
        // a purchase of the store's cart (type offline) at Linden Mode
        cloud().createBasket(CreateBasketBody("p1-red-s", "1", null, null, cartType = "offline")).blockingGet()
        cloud().createOrder(CreateOrderBody(firstName = "Dana", lastName = "Demo", email = "demo@shop.example",
            phone = "+4930123", shipToCountry = "DE", shipToAddress = "Linden 1", shipToCity = "Berlin", shipToPostcode = "10115"), type = "offline").blockingGet()
        val a = StartRun.launch { "MainController" in it }.first
        a.menuOrders.performClick()
        fun list() = a.findViewById<RecyclerView>(R.id.orders_recycler)
        StartRun.runFor(20_000) { (list()?.childCount ?: 0) > 0 }
        // The first row names the store the order was bought at.
        assertTrue(StartRun.texts(list()!!.getChildAt(0)).contains("Bought at Linden Mode"))
        list()!!.getChildAt(0).findViewById<View>(R.id.vReceiptButton).performClick()
        fun receipt() = a.router.backstack.last().controller() as? InStoreReceiptController
        StartRun.runFor(20_000) { receipt()?.tvGrossPrice?.text?.isNotEmpty() == true }
        // GET v1/basket/instore-receipt/{order}: the store, the gross price and its VAT (19 %)
        val texts = StartRun.texts(receipt()!!.view!!)
        // The name, street and postcode are joined by line breaks in one text.
        assertTrue(texts.toString(), "Linden Mode\nUnter den Linden 5\n10117" in texts)
        // Commas become dots, so "29,99" reads as 29.99 whichever decimal sign is used.
        val prices = texts.joinToString("|").replace(',', '.') // in the profile country's format
        // 4.79 is the VAT inside a gross of 29.99 at 19 %: 29.99 × 19 / 119 ≈ 4.788.
        assertTrue(prices, "29.99" in prices && "4.79" in prices)
    }

    /**
     * Runs on the stated screen size, where the confirmation's item row fits.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // the start's screen (StartRun), where the confirmation's item row has room
    fun theSummerDressIsReservedAtItsStoreFromItsCard() {
        StartRun.signIn()
        cloud().updatePersonalization(PersonalizationBody(null, null, "de", null, "m1")).blockingGet()
        // The price is given in comma form, as the German profile set above shows it.
        val card = ProductScreenTest.openCard("29,99")
        fun v() = card.view!!
        StartRun.runFor(20_000) { card.view?.findViewById<View>(R.id.btnInstantPayment)?.isShown == true }
        // With a store in the profile, the card's instant payment button reads "Reserve for
        // pickup".
        assertEquals(listOf("Reserve for pickup"), StartRun.texts(v().findViewById(R.id.btnInstantPayment)))
        // the card's colour (red) and size (S) picked, then its reserve button
        ProductScreenTest.pick(card, 0, "S")
        // Red appears once the colour choice has been applied.
        StartRun.runFor(20_000) { StartRun.texts(v()).contains("Red") }
        v().findViewById<View>(R.id.btnInstantPayment).performClick()
        val a = card.activity as MainActivity
        fun confirmation() = a.router.backstack.last().controller() as? ConfirmationController
        // Waits for exactly one item row, the chosen variant.
        StartRun.runFor(20_000) { confirmation()?.rvItems?.childCount == 1 }
        // before the reservation is made: the item's row (name, colour and size, price) and the total
        val row = StartRun.texts(confirmation()!!.rvItems)
        assertTrue(row.toString(), row.containsAll(listOf("Summer dress", "Red, S")) && row.any { "29,99" in it })
        assertTrue(confirmation()!!.tvTotalPriceValue.text.toString(), "29,99" in confirmation()!!.tvTotalPriceValue.text)
        // The footer's button places the reservation.
        confirmation()!!.footer.findViewById<View>(R.id.button).performClick()
        // The success screen is matched by its class's simple name.
        fun done() = a.router.backstack.last().controller()?.takeIf { it.javaClass.simpleName == "SuccessfulOrderController" }?.view
        StartRun.runFor(20_000) { done()?.let { "You just reserved the item" in StartRun.texts(it) } == true }
        assertTrue(StartRun.texts(done()!!).contains("You just reserved the item"))
        // The server holds one reservation, of p1-red-s.
        assertEquals(listOf("p1-red-s"), cloud().getReservations().blockingGet().data!!.map { it.variant.id })
    }

    /**
     * One backend serves the whole class and is stopped after its last test.
     */
    companion object {
        @BeforeClass @JvmStatic fun startBackend() = StartRun.startBackend()
        @AfterClass @JvmStatic fun stopBackend() = StartRun.stopBackend()
    }
}
