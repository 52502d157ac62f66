/*
 * Checks which screen MainActivity ends on when it is launched with a link or handed a new intent
 * while open, and which screen each drawer item opens. Every case signs in and waits for
 * MainController, then polls the router's top controller by its simple class name for up to 10
 * seconds. New intents go through the instrumentation's pause, onNewIntent and resume calls, in
 * that order. The companion runs one backend for the whole class.
 */
package com.zalvovik.screen.activities

import android.content.Intent
import android.net.Uri
import androidx.test.platform.app.InstrumentationRegistry
import com.zalvovik.R
import com.zalvovik.StartRun
import com.zalvovik.domain.model.NotificationModel
import com.zalvovik.firebase.NotificationIntentFactory
import com.zalvovik.screen.activities.view.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** Where MainActivity routes once MainController shows: deep links, pushes and the drawer's items. */
@RunWith(RobolectricTestRunner::class)
class MainRoutingTest {

    /**
     * last() throws on an empty backstack. It is only called after MainController has been shown.
     */
    private fun MainActivity.top() = router.backstack.last().controller().javaClass.simpleName

    /**
     * Returns the screen it ended on, so that after a timeout the caller's assertEquals shows the
     * screen actually on top instead of a bare false.
     */
    private fun MainActivity.idleUntil(screen: String): String {
        StartRun.runFor(10_000) { top() == screen }
        return top()
    }

    /** A new intent to the open app, as Android delivers it: paused, onNewIntent, resumed. */
    private fun MainActivity.deliver(intent: Intent) = InstrumentationRegistry.getInstrumentation().run {
        callActivityOnPause(this@deliver)
        callActivityOnNewIntent(this@deliver, intent)
        callActivityOnResume(this@deliver)
    }

    /**
     * Signs in first, so the launch can wait for MainController rather than the onboarding. Only
     * the activity from the launched pair is used.
     */
    private fun launchMain(intent: Intent? = null): MainActivity {
        StartRun.signIn()
        return StartRun.launch(intent) { "MainController" in it }.first
    }

    @Test
    fun productLinkAtLaunchOpensTheProduct() {
        // setClass makes the VIEW intent explicit, so it starts MainActivity directly instead of
        // being resolved through intent filters.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("shopapp://open?type=product&product_id=p1"))
        val activity = launchMain(link.setClass(InstrumentationRegistry.getInstrumentation().targetContext, MainActivity::class.java))
        assertEquals("ProductController", activity.idleUntil("ProductController"))
    }

    @Test
    fun linkLookedUpAtLaunchOpensItsProduct() {
        // The target is encoded so that its own type and product_id stay inside the url parameter
        // and are not read as the outer link's query. The product can therefore only be reached by
        // looking up that link.
        val target = Uri.encode("https://go.shop.example/k?type=product&product_id=p1")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("shopapp://open?url=$target"))
        val activity = launchMain(link.setClass(InstrumentationRegistry.getInstrumentation().targetContext, MainActivity::class.java))
        assertEquals("ProductController", activity.idleUntil("ProductController"))
    }

    @Test
    fun branchLinkAtLaunchAsksBranchOnTheMainThread() {
        // a first start: Branch's own session of it runs out (its server can't be reached from here), so the link's
        // source is the one that starts a Branch session
        launchMain()
        // The condition is never true, so the wait spends its full 3 seconds before the second
        // launch.
        StartRun.runFor(3_000) { false }
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://links.shop.example/summer?type=product&product_id=p2"))
        val activity = launchMain(link.setClass(InstrumentationRegistry.getInstrumentation().targetContext, MainActivity::class.java))
        // asked on the main thread, Branch answers with its error: the source logs none and the main screen goes on
        assertEquals("MainController", activity.top())
        // An empty list for the MainPresenter tag means Branch's error reached the source without
        // anything being logged.
        assertEquals(emptyList<String>(), ShadowLog.getLogsForTag("MainPresenter").map { it.msg })
    }

    @Test
    fun wishlistPushToTheOpenAppOpensTheWishlist() {
        val activity = launchMain()
        // A notification model with only type 9 set is turned into the intent its tap would send
        // and handed to the already open activity.
        activity.deliver(NotificationIntentFactory.createIntent(activity, NotificationModel(type = 9)))
        assertEquals("MainWishlistsController", activity.idleUntil("MainWishlistsController"))
    }

    @Test
    fun facebookLinkToTheOpenAppOpensTheOrders() {
        val activity = launchMain()
        // fbfm is the Facebook link scheme. Its query names the orders list as the screen to open.
        activity.deliver(Intent(Intent.ACTION_VIEW, Uri.parse("fbfm://deep?type=orderList")))
        assertEquals("OrdersContainerController", activity.idleUntil("OrdersContainerController"))
    }

    @Test
    fun drawerItemsOpenTheirScreens() {
        val activity = launchMain()
        // Items are clicked in map order, and each screen is waited for before the next click.
        // Home comes last, so the activity ends on MainController.
        mapOf(R.id.menu_orders to "OrdersContainerController", R.id.menu_cart to "CartController",
                R.id.menu_favorites to "MainWishlistsController", R.id.menu_settings to "SettingsController",
                R.id.menu_notifications to "NotificationsController", R.id.menu_legal to "LegalController",
                R.id.menu_50_off to "InviteFriendController", R.id.menu_barcode to "BarcodeController",
                R.id.menu_branches to "WebViewController", R.id.menu_home to "MainController").forEach { (id, screen) ->
            activity.findViewById<android.view.View>(id).performClick()
            assertEquals(screen, activity.idleUntil(screen))
        }
        // an item whose screen shows already opens no second one (My orders: the list inside its container)
        repeat(2) { activity.findViewById<android.view.View>(R.id.menu_orders).performClick(); StartRun.runFor(2_000) { false } }
        // controller() is read null-safely. Exactly one OrdersContainerController may be on the
        // backstack after the two extra taps.
        assertEquals(1, activity.router.backstack.count { it.controller()?.javaClass?.simpleName == "OrdersContainerController" })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartRun.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartRun.stopBackend()
    }
}
