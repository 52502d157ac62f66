package com.zalvovik.screen.merchant

import android.support.v7.widget.RecyclerView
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
import org.robolectric.RobolectricTestRunner

/** The top merchants tab of the main screen and a merchant's page opened from it, from the app's start (signed in). */
@RunWith(RobolectricTestRunner::class)
class MerchantScreenTest {

    @Test
    fun topMerchantOpensItsPageWithItsProducts() {
        StartRun.signIn()
        val (a, _) = StartRun.launch { "MainController" in it }
        val main = top(a) as MainController
        await(a) { main.tabLayout.tabCount == 3 }
        main.tabLayout.getTabAt(2)!!.select() // Top stores
        fun merchants() = find(main.viewPager.getChildAt(main.viewPager.childCount - 1), RecyclerView::class.java)
        await(a) { (merchants()?.childCount ?: 0) > 0 }
        merchants()!!.getChildAt(0).performClick() // the best rated: Linden Mode
        await(a) { it is MerchantController && prices(it.recyclerView).isNotEmpty() && it.tvToolbarTitle.text.isNotEmpty() }
        val merchant = top(a) as MerchantController
        assertEquals("Linden Mode", merchant.tvToolbarTitle.text.toString())
        assertEquals(listOf("29.99", "89"), prices(merchant.recyclerView))
    }

    companion object {
        @BeforeClass @JvmStatic fun startBackend() = StartRun.startBackend()
        @AfterClass @JvmStatic fun stopBackend() = StartRun.stopBackend()
    }
}
