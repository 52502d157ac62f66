/*
 * Drives the app under Robolectric through the catalog, search, category tree, listing, filter and
 * recently viewed screens, and asserts what the listing's grid shows after each step. Every test
 * begins with catalog(), which signs in, launches to the main screen and opens the catalog. From
 * there it moves only by clicking real views or menu items. After each click, await pumps the main
 * looper until the activity router's top controller has a view and meets a condition. Controllers
 * whose classes are not imported are matched by simple class name. The companion starts the
 * backend once before the class runs and stops it after all tests finish.
 */
package com.zalvovik.screen.listing

import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SearchView
import android.support.v7.widget.Toolbar
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.TextView
import com.bluelinelabs.conductor.Controller
import com.zalvovik.R
import com.zalvovik.StartRun
import com.zalvovik.StartRun.Companion.backend
import com.zalvovik.screen.filter.subcategories.view.SubcategoriesController
import com.zalvovik.screen.recentproducts.view.controller.RecentProductsController
import com.zalvovik.screen.activities.view.MainActivity
import com.zalvovik.screen.listing.view.ListingController
import com.zalvovik.screen.main.main.view.MainController
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Catalog, category tree, search, listing and filter, from the app's start (signed in) through their own clicks. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen: a listing's subcategory slider leaves its products in view
class SearchFilterScreenTest {

    @Test
    fun searchNarrowsTheListingToTheMatchingProducts() {
        val a = catalog()
        // Fires the catalog's search menu item through the toolbar's menu, so no menu item view
        // has to be found or laid out.
        find(top(a).view!!, Toolbar::class.java)!!.menu.performIdentifierAction(R.id.catalog_search, 0)
        await(a) { it.javaClass.simpleName == "SearchController" }
        // Passing true submits the query rather than only typing it, and the submitted query opens
        // a listing of the matches.
        find(top(a).view!!, SearchView::class.java)!!.setQuery("dress", true)
        // The test waits for a non-empty price list, not just the controller type, so that at
        // least one product row has been bound before the assertion.
        await(a) { it is ListingController && prices(it).isNotEmpty() }
        // The prices are in grid order, with everything but digits and dots stripped by prices().
        assertEquals(listOf("29.99", "89"), prices(top(a)))
    }

    @Test
    fun filterNarrowsACategoryListingFromTheCategoryTree() {
        val a = catalog()
        val list = womensCategoryTree(a)
        // Flat position 0 of the tree is its "Show all" row, so position 1 is the first category
        // group. Its id comes from the adapter so the click reports what a real tap would.
        list.performItemClick(list.getChildAt(1), 1, list.adapter.getItemId(1)) // Dresses
        await(a) { it is ListingController && prices(it).isNotEmpty() }
        assertEquals(listOf("29.99", "89"), prices(top(a)))
        top(a).view!!.findViewById<View>(R.id.btnFilter).performClick()
        await(a) { it.javaClass.simpleName == "FilterController" }
        // The checkbox is looked up inside the bestSellerView row, because more than one filter
        // row may hold a view with that id.
        top(a).view!!.findViewById<View>(R.id.bestSellerView).findViewById<View>(R.id.checkbox).performClick()
        top(a).view!!.findViewById<View>(R.id.btnApply).performClick()
        // The test waits for the exact narrowed list rather than any non-empty one, so prices
        // shown before the filtered result arrives cannot satisfy it.
        await(a) { it is ListingController && prices(it) == listOf("29.99") }
        assertEquals(listOf("29.99"), prices(top(a)))
    }

    @Test
    fun aGroupExpandedInTheCategoryTreeStaysExpandedOnTheWayBack() {
        val a = catalog()
        val list = womensCategoryTree(a)
        list.expandGroup(1) // as a tap on a group with subcategories does (the seed's groups are leaves, whose tap opens their listing)
        list.performItemClick(list.getChildAt(0), 0, list.adapter.getItemId(0)) // Show all
        await(a) { it is ListingController }
        // Back pops the listing and returns to the category tree pushed under it.
        a.onBackPressed()
        // More than two rows in the tree means its groups are laid out again, so the expanded
        // state can be read.
        await(a) { it.javaClass.simpleName == "CategoryTreeController" && find(it.view!!, ExpandableListView::class.java)!!.childCount > 2 }
        assertTrue(find(top(a).view!!, ExpandableListView::class.java)!!.isGroupExpanded(1))
    }

    @Test
    fun colourPickedInTheFilterNarrowsTheListing() {
        val a = catalog()
        val list = womensCategoryTree(a)
        list.performItemClick(list.getChildAt(0), 0, list.adapter.getItemId(0)) // Show all
        await(a) { it is ListingController && prices(it).isNotEmpty() }
        assertEquals(listOf("29.99", "89", "59.50"), prices(top(a)))
        top(a).view!!.findViewById<View>(R.id.btnFilter).performClick()
        // The test waits until the colour row's value text is neither empty nor the
        // filter_color_empty string. That value only appears once the filter's colour options have
        // loaded, so the picker opened next has colours to show.
        await(a) { false == it.view!!.findViewById<View>(R.id.colorPreview).findViewById<TextView>(R.id.tvValue).text.isNullOrEmpty() && it.view!!.findViewById<View>(R.id.colorPreview).findViewById<TextView>(R.id.tvValue).text != it.resources!!.getString(R.string.filter_color_empty) }
        top(a).view!!.findViewById<View>(R.id.colorPreview).findViewById<View>(R.id.container).performClick()
        // At least one colour row must be attached before getChildAt(0) can be clicked.
        await(a) { it.javaClass.simpleName == "ChooseColorFilterController" && find(it.view!!, RecyclerView::class.java)!!.childCount > 0 }
        find(top(a).view!!, RecyclerView::class.java)!!.getChildAt(0).performClick() // Red
        // The colour picker's apply button has the id btn_apply, unlike the filter's btnApply.
        // This click returns to the filter screen with the colour chosen.
        top(a).view!!.findViewById<View>(R.id.btn_apply).performClick()
        await(a) { it.javaClass.simpleName == "FilterController" }
        top(a).view!!.findViewById<View>(R.id.btnApply).performClick()
        await(a) { it is ListingController && prices(it) == listOf("29.99") }
        assertEquals(listOf("29.99"), prices(top(a)))
    }

    @Test
    fun subcategoryPickedInTheFilterNarrowsTheListing() {
        val a = catalog()
        val list = womensCategoryTree(a)
        list.performItemClick(list.getChildAt(0), 0, list.adapter.getItemId(0)) // Show all
        // Exactly three prices means the whole unfiltered category is shown before the filter
        // opens.
        await(a) { it is ListingController && prices(it).size == 3 }
        top(a).view!!.findViewById<View>(R.id.btnFilter).performClick()
        // The category row of the filter is only clickable once it is VISIBLE, so the test waits
        // for that before clicking.
        await(a) { it.javaClass.simpleName == "FilterController" && it.view!!.findViewById<View>(R.id.categoryPreview).visibility == View.VISIBLE }
        top(a).view!!.findViewById<View>(R.id.categoryPreview).findViewById<View>(R.id.container).performClick()
        // More than two attached rows guarantees that position 2 exists for the click below.
        await(a) { it is SubcategoriesController && it.rvSubcategories.childCount > 2 }
        val rows = (top(a) as SubcategoriesController).rvSubcategories
        rows.getChildAt(2).performClick() // Shoes, after "Women" (all) and Dresses
        // The subcategory screen's apply returns to the filter, and the filter's own apply then
        // runs the listing again.
        top(a).view!!.findViewById<View>(R.id.btnApply).performClick()
        await(a) { it.javaClass.simpleName == "FilterController" }
        top(a).view!!.findViewById<View>(R.id.btnApply).performClick()
        await(a) { it is ListingController && prices(it) == listOf("59.50") }
        assertEquals(listOf("59.50"), prices(top(a)))
    }

    @Test
    fun viewMoreOfTheRecentlyViewedOpensTheRecentProducts() {
        val a = catalog()
        // two product cards seen before, last the shoes (the stand-in records each card the user's session fetches)
        listOf("p1", "p3").forEach { id -> backend("GET", "v4/products/$id") }
        // The "view more" link being clicked sits on the search screen, so the test opens search
        // first.
        find(top(a).view!!, Toolbar::class.java)!!.menu.performIdentifierAction(R.id.catalog_search, 0)
        await(a) { it.javaClass.simpleName == "SearchController" }
        top(a).view!!.findViewById<View>(R.id.view_more).performClick()
        // Waiting for two rows matches the two product cards fetched above.
        await(a) { it is RecentProductsController && prices(it.recyclerView).size == 2 }
        // The most recently fetched card comes first: p3 (59.50), then p1 (29.99).
        assertEquals(listOf("59.50", "29.99"), prices((top(a) as RecentProductsController).recyclerView))
    }

    @Test
    fun typingOnTheSearchScreenAndInAListingsSearchShowsSuggestions() {
        val a = catalog()
        // Local helper that reads rvSuggestions from whichever controller is on top when it is
        // called. The same helper therefore works on the search screen and later inside the
        // listing.
        fun suggestions() = StartRun.texts(top(a).view!!.findViewById(R.id.rvSuggestions))
        find(top(a).view!!, Toolbar::class.java)!!.menu.performIdentifierAction(R.id.catalog_search, 0)
        await(a) { it.javaClass.simpleName == "SearchController" }
        // Passing false only types the text, which brings up suggestions without opening a
        // listing.
        find(top(a).view!!, SearchView::class.java)!!.setQuery("kni", false)
        await(a) { suggestions().isNotEmpty() }
        assertEquals(listOf("Chef knife"), suggestions())
        find(top(a).view!!, SearchView::class.java)!!.setQuery("dress", true)
        await(a) { it is ListingController && prices(it).isNotEmpty() }
        find(top(a).view!!, Toolbar::class.java)!!.performClick() // opens the listing's search
        find(top(a).view!!, SearchView::class.java)!!.setQuery("tea", false)
        await(a) { suggestions().isNotEmpty() }
        assertEquals(listOf("Tea cups set"), suggestions())
    }

    /** Women from the catalog: the category tree, once its groups show. */
    private fun womensCategoryTree(a: MainActivity): ExpandableListView {
        // The catalog's first row is Women, and clicking it opens that category's tree.
        find(top(a).view!!, RecyclerView::class.java)!!.getChildAt(0).performClick() // Women
        await(a) { it.javaClass.simpleName == "CategoryTreeController" && find(it.view!!, ExpandableListView::class.java)!!.childCount > 2 }
        return find(top(a).view!!, ExpandableListView::class.java)!!
    }

    /**
     * Signs in before the launch so the app starts with a session, then waits for MainController
     * in the list that launch reports. It then taps the main screen's search icon, which opens the
     * catalog. It returns only once the catalog's list has rows, so callers can click row 0 at
     * once.
     */
    private fun catalog(): MainActivity {
        StartRun.signIn()
        val (a, _) = StartRun.launch { "MainController" in it }
        (top(a) as MainController).ivSearch.performClick()
        await(a) { it.javaClass.simpleName == "CatalogController" && find(it.view!!, RecyclerView::class.java)!!.childCount > 0 }
        return a
    }

    companion object {
        @BeforeClass @JvmStatic fun startBackend() = StartRun.startBackend()
        @AfterClass @JvmStatic fun stopBackend() = StartRun.stopBackend()

        /**
         * In a Conductor router the backstack's last entry is the controller being shown.
         */
        fun top(a: MainActivity): Controller = a.router.backstack.last().controller()

        /** Runs the main looper (and lets the io work land) until [done] holds for the top controller, or 20 s pass. */
        fun await(a: MainActivity, done: (Controller) -> Boolean) = StartRun.runFor(20_000) { top(a).view != null && done(top(a)) }

        /**
         * Searches depth first in pre-order, including v itself, and returns the first view of
         * type c. It returns null when no view in the tree matches.
         */
        fun <T : View> find(v: View, c: Class<T>): T? {
            if (c.isInstance(v)) return c.cast(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), c)?.let { return it }
            return null
        }

        /** The prices the listing's grid shows, digits only. */
        fun prices(c: Controller): List<String> = prices((c as ListingController).recyclerView)

        /**
         * Reads only the child views the RecyclerView has attached, so rows scrolled out of view
         * are not counted, and rows without tvPrice are skipped. The regex keeps digits and dots
         * only. A price written with a decimal comma loses the comma, so "29,99" becomes "2999",
         * which is why some callers also drop dots before comparing.
         */
        fun prices(v: RecyclerView): List<String> = (0 until v.childCount).mapNotNull { v.getChildAt(it).findViewById<TextView>(R.id.tvPrice)?.text?.toString()?.replace(Regex("[^0-9.]"), "") }
    }
}
