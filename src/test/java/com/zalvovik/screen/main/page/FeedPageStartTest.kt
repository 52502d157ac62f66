/*
 * Robolectric tests of the main screen's pager tabs: the feed pages, the top banner, the
 * redeem-points page, the local stores page and a feed tab's paging. Each tab has its own child
 * router, so a page is read as the root controller of the router returned by getRouter(tab).
 * withCopiesOfP1 puts extra copies of product p1 into the backend's catalog by reflection, which
 * makes a feed long enough to need more than one page. The copies are removed afterwards. The
 * backend starts once for the class, and one test stops and restarts it.
 */
package com.zalvovik.screen.main.page

import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.zalvovik.R
import com.zalvovik.StartRun
import com.zalvovik.StartRun.Companion.backend
import com.zalvovik.screen.listing.SearchFilterScreenTest.Companion.prices
import com.zalvovik.screen.listing.view.ListingController
import com.zalvovik.screen.core.banner.model.ProductSliderBannerUiModel
import com.zalvovik.screen.core.banner.model.ProductSliderTimerBannerUiModel
import com.zalvovik.screen.core.button.model.ButtonItem
import com.zalvovik.screen.core.delegates.adapter.DelegateListAdapter
import com.zalvovik.screen.core.feed.ProductItem
import com.zalvovik.screen.main.localstore.view.LocalStoreFeedsController
import com.zalvovik.StartRun.Companion.runFor
import com.zalvovik.StartRun.Companion.texts
import com.zalvovik.screen.main.main.view.MainController
import com.zalvovik.screen.main.main.view.MainPagerAdapter
import com.zalvovik.screen.main.redeempoints.view.RedeemPointsController
import com.zalvovik.screen.main.page.view.FeedPageController
import com.google.gson.JsonObject
import stub.backend.BackendServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** The main screen's category tabs, each a feed page that loads its products from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class FeedPageStartTest {

    @Test
    fun signedInUserSeesEachTabsFeedProducts() {
        StartRun.signIn()
        val (activity, shown) = StartRun.launch { "MainController" in it }
        assertEquals("MainController", shown.last())

        val pager = activity.findViewById<ViewPager>(R.id.view_pager_main)
        assertEquals(View.VISIBLE, pager.visibility)
        // Only the pages the ViewPager has created are its children, so only their lists are
        // checked.
        val lists = (0 until pager.childCount).map { (pager.getChildAt(it) as ViewGroup).findViewById<RecyclerView>(R.id.recyclerView) }
        assertTrue(lists.isNotEmpty())
        lists.forEach { assertTrue(it.adapter!!.itemCount > 0) }
    }

    @Test
    fun topBannerOpensTheListingOfItsCategory() {
        StartRun.signIn()
        val (activity, _) = StartRun.launch { "MainController" in it }
        val main = activity.router.backstack.last().controller() as MainController
        // The banner pager is nullable and fills in asynchronously, so the test waits for at least
        // one child.
        runFor(20_000) { (main.bannerPager?.childCount ?: 0) > 0 }
        main.bannerPager!!.getChildAt(0).performClick() // "Summer sale": the dresses
        runFor(20_000) { (activity.router.backstack.last().controller() as? ListingController)?.let { prices(it).isNotEmpty() } == true }
        // digits only: the price format follows the user's country, which another test here sets
        assertEquals(listOf("2999", "89"), prices(activity.router.backstack.last().controller()).map { it.replace(".", "") })
    }

    @Test
    fun redeemPointsTabShowsTheBalanceAndProductsForPoints() {
        StartRun.signIn()
        val (activity, _) = StartRun.launch { "MainController" in it }
        val main = activity.router.backstack.last().controller() as MainController
        // At least three tabs means the categories have loaded from the backend.
        runFor(20_000) { main.tabLayout.tabCount >= 3 }
        val adapter = main.viewPager.adapter as MainPagerAdapter
        // Picks the tab whose setting options mark it as loyalty.
        val tab = adapter.categories.indexOfFirst { it.setting?.options?.isLoyalty == true } // the stand-in's "Redeem points"
        main.tabLayout.getTabAt(tab)!!.select()
        fun page() = adapter.getRouter(tab)?.backstack?.firstOrNull()?.controller()
        runFor(20_000) { page()?.view?.let { "Summer dress" in texts(it) } == true }
        assertTrue(page() is RedeemPointsController)
        // The page's first three texts are the balance, the first product's title and its points
        // price.
        assertEquals(listOf("5 000", "Summer dress", "3000"), texts(page()!!.view!!).take(3)) // the balance, then each product's points
        val list = (page() as RedeemPointsController).recyclerView
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Summer dress" in texts(it) }.performClick()
        // ProductController is matched by simple name because its class is not imported.
        fun card() = activity.router.backstack.last().controller().takeIf { it.javaClass.simpleName == "ProductController" }
        runFor(20_000) { card()?.view?.let { "3000 points" in texts(it) } == true }
        // the card of a product had for points: its points price, and the balance (5 000) is enough to take it
        val card = texts(card()!!.view!!)
        // The card shows the points price and Add to cart, and no shortage message, because 3000
        // is below the 5 000 balance.
        assertTrue(card.toString(), "3000 points" in card && "Not enough points" !in card && "Add to cart" in card)
    }

    @Test
    fun aRedeemPointsPageThatFailedIsAskedForAgainOnlyFromItsRetryRow() = withCopiesOfP1(45) { // 50 products for points: 20, 20 and 10
        StartRun.signIn()
        val (activity, _) = StartRun.launch { "MainController" in it }
        val main = activity.router.backstack.last().controller() as MainController
        runFor(20_000) { main.tabLayout.tabCount >= 3 }
        val adapter = main.viewPager.adapter as MainPagerAdapter
        val tab = adapter.categories.indexOfFirst { it.setting?.options?.isLoyalty == true }
        main.tabLayout.getTabAt(tab)!!.select()
        fun page() = adapter.getRouter(tab)?.backstack?.firstOrNull()?.controller() as? RedeemPointsController
        fun rows() = (page()?.recyclerView?.adapter as? DelegateListAdapter<*>)?.items
        // The retry row is the ButtonItem object as the last item of the list.
        fun retryShown() = rows()?.let { it.count > 0 && it.getItem(it.count - 1) == ButtonItem } == true
        // Counts the logged outgoing POST requests to the feeds route, as captured by ShadowLog.
        fun feedRequests() = ShadowLog.getLogs().count { it.msg.startsWith("--> POST") && "v1/products/feeds" in it.msg }
        // Two pages of 20 are loaded before the network stops, so the failure hits the third page.
        runFor(20_000) { (rows()?.count ?: 0) >= 42 } // the balance, two pages and the spinner
        StartRun.stopBackend() // the network goes
        // The finally block restarts the backend for the class's later tests, whether or not the
        // assertions hold.
        try {
            val list = page()!!.recyclerView
            // Scrolling to the last row, the spinner, asks for the third page, which fails and is
            // replaced by the retry row.
            list.scrollToPosition(rows()!!.count - 1)
            runFor(10_000) { retryShown() }
            // Snapshot of the request count once the failure has been shown.
            val asked = feedRequests()
            // A small scroll back with the retry row already shown must not fire the page request
            // again.
            list.scrollBy(0, -20) // scrolled on, the retry row not tapped
            // A condition that never holds simply runs the app for the full two seconds, giving
            // any extra request time to be sent.
            runFor(2_000) { false }
            assertEquals(asked, feedRequests())
            assertTrue(retryShown())
        } finally {
            StartRun.startBackend()
        }
    }

    @Test
    fun myStoreTabShowsTheOfflineStoresProductsToAUserInGermanyPageByPage() = withCopiesOfP1(25) { // 29 products, two pages
        StartRun.signIn()
        // the user's profile names Germany, as the settings' country picker saves it
        backend("POST", "v1/user/personalization", """{"countryId":"de"}""")
        val (activity, _) = StartRun.launch { "MainController" in it }
        val main = activity.router.backstack.last().controller() as MainController
        runFor(20_000) { main.tabLayout.tabCount >= 3 }
        val adapter = main.viewPager.adapter as MainPagerAdapter
        // Finds the local stores tab by its predefined id, which the main screen keeps only for
        // users in Germany.
        val tab = adapter.categories.indexOfFirst { it.id == MainPagerAdapter.PREDEFINED_CATEGORY_ID_LOCAL_STORES }
        main.tabLayout.getTabAt(tab)!!.select()
        fun list() = (adapter.getRouter(tab)?.backstack?.firstOrNull()?.controller() as? LocalStoreFeedsController)?.view
            ?.findViewById<RecyclerView>(R.id.recyclerView)
        fun titles() = (list()?.adapter as? DelegateListAdapter<*>)?.items
            ?.let { items -> (0 until items.count).mapNotNull { (items.getItem(it) as? ProductItem)?.product?.title } }.orEmpty()
        // At least 20 titles means the first page is in.
        runFor(20_000) { titles().size >= 20 }
        val page = adapter.getRouter(tab)?.backstack?.firstOrNull()?.controller()
        // The failure message lists the tab index, the category ids, the pager position and the
        // page's texts.
        assertEquals("tab $tab of ${adapter.categories.map { it.id }}, pager on ${main.viewPager.currentItem}, page $page: ${page?.view?.let(::texts)}",
            listOf("Summer dress", "Evening dress", "Chef knife", "Tea cups set", "Summer dress"), titles().take(5))
        // Scrolling to a position equal to the number of loaded products reaches the end of the
        // list, which asks for the second page.
        list()!!.scrollToPosition(titles().size)
        // 29 is the four seeded store products plus the 25 copies.
        runFor(20_000) { titles().size == 29 }
        assertEquals(29, titles().size)
    }

    @Test
    fun aFeedTabLoadsItsNextPageAtItsEndAndStopsAfterTheLast() = withCopiesOfP1(25) { // Women: 28 products, two pages
        StartRun.signIn()
        val (activity, _) = StartRun.launch { "MainController" in it }
        val main = activity.router.backstack.last().controller() as MainController
        runFor(20_000) { main.tabLayout.tabCount >= 3 }
        val adapter = main.viewPager.adapter as MainPagerAdapter
        val tab = adapter.categories.indexOfFirst { it.id == "women" }
        main.tabLayout.getTabAt(tab)!!.select()
        // takeIf keeps the page only once its view exists, so products() reads 0 before that.
        fun page() = (adapter.getRouter(tab)?.backstack?.firstOrNull()?.controller() as? FeedPageController)?.takeIf { it.view != null }
        // Counts only ProductItem rows, leaving out banners and the spinner.
        fun products() = page()?.adapter?.items?.let { items -> (0 until items.count).count { items.getItem(it) is ProductItem } } ?: 0
        runFor(20_000) { products() >= 20 }
        // Scrolling to the adapter's last row triggers loading of the next page.
        page()!!.recyclerView.scrollToPosition(page()!!.adapter.itemCount - 1)
        runFor(20_000) { products() == 28 }
        assertEquals(28, products())
        assertEquals(30, page()!!.adapter.itemCount) // and the feed's two banners: no spinner row after the last page
    }

    @Test
    fun womenFeedShowsItsBannersProductsAndABannersProductOpensItsCard() {
        StartRun.signIn()
        val (activity, _) = StartRun.launch { "MainController" in it }
        val main = activity.router.backstack.last().controller() as MainController
        runFor(20_000) { main.tabLayout.tabCount >= 3 }
        val adapter = main.viewPager.adapter as MainPagerAdapter
        val tab = adapter.categories.indexOfFirst { it.id == "women" }
        main.tabLayout.getTabAt(tab)!!.select()
        // the product list of the feed's banner titled [title], scrolled into view
        fun banner(title: String): RecyclerView? {
            // Returns null until the women page's view and list exist, and runFor retries in that
            // case.
            val feed = (adapter.getRouter(tab)?.backstack?.firstOrNull()?.controller() as? FeedPageController)?.view
                ?.findViewById<RecyclerView>(R.id.recyclerView) ?: return null
            val items = (feed.adapter as DelegateListAdapter<*>).items
            // The first adapter position holding a product slider banner, timed or not, whose
            // title matches.
            val at = (0 until items.count).firstOrNull { i ->
                items.getItem(i).let { (it as? ProductSliderBannerUiModel)?.title ?: (it as? ProductSliderTimerBannerUiModel)?.title } == title
            } ?: return null
            feed.scrollToPosition(at)
            // After scrolling, the holder's rvBanners is returned only if the bound row shows the
            // title. Otherwise the result is null and the caller keeps waiting.
            return feed.findViewHolderForAdapterPosition(at)?.itemView?.takeIf { title in texts(it) }?.findViewById(R.id.rvBanners)
        }
        // each product's list price and price, digits only: the dresses (Summer dress, Evening dress), then Running shoes and Summer dress
        for ((title, products) in listOf("Dresses we love" to listOf("49992999", "89"), "Deals of the day" to listOf("795950", "49992999"))) {
            runFor(20_000) { banner(title)?.let { prices(it).size == products.size } == true }
            // The banner title is the assertion message, so a failure names which banner was
            // wrong.
            assertEquals(title, products, banner(title)?.let { prices(it) }?.map { it.replace(".", "") })
        }
        // The first product of "Deals of the day" is the running shoes, so its card must show
        // them.
        banner("Deals of the day")!!.getChildAt(0).performClick()
        fun card() = activity.router.backstack.last().controller().takeIf { it.javaClass.simpleName == "ProductController" }
        runFor(20_000) { card()?.view?.let { "Running shoes" in texts(it) } == true }
        assertTrue(card()?.view?.let { "Running shoes" in texts(it) } == true)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartRun.startBackend()

        /** Runs [run] with [n] more copies of the stand-in's p1 (a dress of the offline store m1) in its catalog, which no route adds to. */
        fun withCopiesOfP1(n: Int, run: () -> Unit) {
            // Reads StartRun's private static server field by reflection; get(null) works because
            // the field is static.
            val server = StartRun::class.java.getDeclaredField("server").apply { isAccessible = true }.get(null)
            @Suppress("UNCHECKED_CAST")
            val products = BackendServer::class.java.getDeclaredField("products").apply { isAccessible = true }.get(server) as MutableMap<String, JsonObject>
            val ids = (1..n).map { "p1-$it" }
            // Each copy is a deep copy of p1 with a new id, p1-1 to p1-n.
            ids.forEach { id -> products[id] = products.getValue("p1").deepCopy().apply { addProperty("id", id) } }
            // The copies are removed in finally, so later tests see the original catalog even if
            // run throws.
            try { run() } finally { ids.forEach { products.remove(it) } }
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartRun.stopBackend()
    }
}
