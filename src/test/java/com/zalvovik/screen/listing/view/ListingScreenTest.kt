/*
 * A single Robolectric test that opens the women listing directly, reads the subcategory slider in
 * the listing's first row, and follows the first subcategory to its listing. Product titles are
 * read from the adapter's items rather than from attached views, so rows not yet laid out still
 * count. The backend is started once for the class and stopped after it.
 */
package com.zalvovik.screen.listing.view

import android.support.v7.widget.RecyclerView
import com.zalvovik.R
import com.zalvovik.StartRun
import com.zalvovik.screen.core.delegates.adapter.DelegateListAdapter
import com.zalvovik.screen.core.feed.ProductItem
import com.zalvovik.screen.core.navigation.MainNavigator
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A category with subcategories shows them in its listing's slider; the one tapped opens its listing, which lists that
 * category's products from the backend.
 */
@RunWith(RobolectricTestRunner::class)
class ListingScreenTest {

    @Test
    fun categoryListsItsProducts() {
        StartRun.signIn()
        val (activity, _) = StartRun.launch { "MainController" in it }
        // Pushes the women ListingController straight onto the router, without going through the
        // catalog.
        MainNavigator(activity, activity.appPrefs).goToListing("women", "Women", "Women")
        val women = activity.router.backstack.last().controller() as ListingController
        // The slider is the rvBanners inside the listing's first row. It is null until that row is
        // bound.
        fun slider() = women.recyclerView.getChildAt(0)?.findViewById<RecyclerView>(R.id.rvBanners)
        StartRun.runFor(10_000) { slider()?.childCount == 2 }
        assertEquals(listOf("Dresses", "Shoes"), slider()?.let { StartRun.texts(it) })
        slider()!!.getChildAt(0).performClick()
        // The identity check waits until a different controller is on top, meaning the tapped
        // subcategory's listing was pushed.
        StartRun.runFor(10_000) { activity.router.backstack.last().controller() !== women }

        val listing = activity.router.backstack.last().controller() as ListingController
        @Suppress("UNCHECKED_CAST")
        fun titles() = (listing.recyclerView.adapter as DelegateListAdapter<Any>).let { a ->
            (0 until a.itemCount).mapNotNull { (a.items.getItem(it) as? ProductItem)?.product?.title }
        }
        StartRun.runFor(10_000) { titles().isNotEmpty() }
        // The toolbar title is that of the tapped subcategory, not the parent category.
        assertEquals("Dresses", listing.toolbar.title)
        assertEquals(listOf("Summer dress", "Evening dress"), titles())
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
