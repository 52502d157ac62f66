package com.zalvovik.screen.merchant

import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SearchView
import com.zalvovik.R
import com.zalvovik.screen.activities.view.MainActivity
import com.zalvovik.StartRun
import com.zalvovik.screen.listing.SearchFilterScreenTest.Companion.await
import com.zalvovik.screen.listing.SearchFilterScreenTest.Companion.find
import com.zalvovik.screen.listing.SearchFilterScreenTest.Companion.prices
import com.zalvovik.screen.listing.SearchFilterScreenTest.Companion.top
import com.zalvovik.screen.main.main.view.MainController
import com.zalvovik.screen.merchant.view.MerchantController
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import com.bluelinelabs.conductor.support.RouterPagerAdapter
import org.robolectric.RobolectricTestRunner

/** The top merchants tab of the main screen and a merchant's page opened from it, from the app's start (signed in). */
@RunWith(RobolectricTestRunner::class)
class MerchantScreenTest {

    /** The merchant at [position] of the main screen's top stores tab (by rating: Linden Mode, Kochhaus, ...), its page open. */
    private fun openMerchant(position: Int): Pair<MainActivity, MerchantController> {
        StartRun.signIn()
        val (a, _) = StartRun.launch { "MainController" in it }
        val main = top(a) as MainController
        await(a) { main.tabLayout.tabCount >= 3 }
        main.tabLayout.getTabAt(2)!!.select() // Top stores
        fun merchants() = (main.viewPager.adapter as RouterPagerAdapter).getRouter(2)?.backstack?.firstOrNull()?.controller()?.view
            ?.let { find(it, RecyclerView::class.java) }
        await(a) { (merchants()?.childCount ?: 0) > position }
        merchants()!!.getChildAt(position).performClick()
        await(a) { it is MerchantController && prices(it.recyclerView).isNotEmpty() && it.tvToolbarTitle.text.isNotEmpty() }
        return a to top(a) as MerchantController
    }

    @Test
    fun topMerchantOpensItsPageWithItsProducts() {
        val (_, merchant) = openMerchant(0) // the best rated: Linden Mode
        assertEquals("Linden Mode", merchant.tvToolbarTitle.text.toString())
        assertEquals(listOf("29.99", "89"), prices(merchant.recyclerView))
    }

    @Test
    fun searchOnAMerchantsPageKeepsItsProductsThatMatch() {
        val (a, merchant) = openMerchant(1) // Kochhaus: the chef knife and the tea cups
        assertEquals(listOf("24", "15"), prices(merchant.recyclerView))
        merchant.toolbar.menu.performIdentifierAction(R.id.products_search, 0)
        find(merchant.toolbar, SearchView::class.java)!!.setQuery("cups", true)
        await(a) { prices(merchant.recyclerView) == listOf("15") }
        assertEquals(listOf("15"), prices(merchant.recyclerView))
    }

    companion object {
        @BeforeClass @JvmStatic fun startBackend() = StartRun.startBackend()
        @AfterClass @JvmStatic fun stopBackend() = StartRun.stopBackend()
    }
}
