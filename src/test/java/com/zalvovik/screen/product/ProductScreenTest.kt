/*
 * Runs the app end to end under Robolectric against a backend that is started once for the class,
 * and checks the product card opened from the main feed. Each test begins with openCard, which
 * signs in, launches the activity and taps the feed row containing the price. The tests then use
 * idleUntil to wait for a UI or presenter condition before they assert. Results are read from view
 * texts, the presenter's state and the router's top controller. The backend's cart and wishlist
 * are read through signedInCloud to confirm what was saved.
 */
package com.zalvovik.screen.product

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import com.bluelinelabs.conductor.RouterTransaction
import com.zalvovik.R
import com.zalvovik.StartRun
import com.zalvovik.StartRun.Companion.texts
import com.zalvovik.screen.cart.view.controller.CartController
import com.zalvovik.screen.main.main.view.MainController
import com.zalvovik.screen.photogallery.view.PhotoGalleryController
import com.zalvovik.screen.product.view.controller.ProductController
import com.zalvovik.screen.productdescription.ProductDescriptionController
import com.zalvovik.screen.webview.WebViewController
import com.zalvovik.screen.wishlist.signedInCloud
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The product card from the app's start: a tap on a product of the main feed (Women) opens it. */
@RunWith(RobolectricTestRunner::class)
class ProductScreenTest {

    @Test
    fun cardShowsTheProductsColoursAndSizesAndAddsThePickedOneToTheCart() {
        // openCard returns once the card is on top, but its product may not be loaded yet, so
        // every test waits for its own condition first.
        val card = openCard("29.99")
        // The view is checked for null first because card.view!! would throw before the controller
        // is attached.
        idleUntil { card.view != null && texts(card.view!!).any { "29.99" in it } }
        val v = card.view!!
        // childCount counts the chips laid out in the RecyclerView, which here is every colour.
        val colors = v.findViewById<RecyclerView>(R.id.rvColorPick)!!
        // the backend's two colours (red, blue) as chips, and its sizes S and M
        assertEquals(2, colors.childCount)
        assertTrue(texts(v).containsAll(listOf("S", "M")))
        // Colour index 1 is the second chip, which the next assertion expects to be labelled Blue.
        pick(card, 1, "M")
        // The pick updates the card asynchronously, so the test waits for the new colour's name
        // before checking both labels.
        idleUntil { texts(v).contains("Blue") }
        assertTrue(texts(v).containsAll(listOf("Blue", "M")))
        // a money purchase is not held back by the points balance
        assertEquals(listOf("Add to cart"), texts(v.findViewById(R.id.btnAddToCart)!!))
        val badge = v.findViewById<TextView>(R.id.tvCartCountBadge)
        // A hidden badge before the click shows that the cart starts empty for this product.
        assertFalse(badge.isShown)

        v.findViewById<View>(R.id.btnAddToCart).performClick()
        // the backend's cart holds the picked variant, and the card counts it
        idleUntil { badge.isShown }
        assertEquals("1", badge.text.toString())
        // The backend is queried directly, so this checks what was stored rather than what the
        // card displays; exactly one basket line is expected, the blue M variant.
        assertEquals(listOf("p1-blue-m"), signedInCloud().getBaskets(10, "online").blockingGet().data.map { it.variantId })
    }

    @Test
    fun cardAddsTheProductToTheWishlist() {
        val card = openCard("29.99")
        // Waiting until the wishlist check has finished ensures inFavorites reflects the backend's
        // answer and not the state's initial value.
        idleUntil { card.presenter.getState()?.run { product != null && !isWishlistStatusLoading } == true }
        // not in the wishlist: the backend's check answers none, and no error is shown
        assertFalse(card.toolbar.inFavorites)
        // A null latest toast means no toast at all, error or otherwise, has appeared so far in
        // this test.
        assertNull(ShadowToast.getLatestToast())
        card.view!!.findViewById<View>(R.id.ibWishlist).performClick()
        idleUntil { card.toolbar.inFavorites }
        assertTrue(card.toolbar.inFavorites)
        // single() fails if the wishlist holds no items or more than one, so this checks that
        // exactly p1 was added.
        assertEquals("p1", signedInCloud().getWishlist(1, 10, false).blockingGet().items.single().entity)
    }

    @Test
    fun aTapOnThePhotoOpensTheGallery() {
        val card = openCard("29.99")
        idleUntil { card.presenter.getState()?.product != null }
        // The image list is read from presenter state after loading, so it can be compared with
        // the gallery's page count.
        val images = card.presenter.getState()!!.images
        val photos = card.view!!.findViewById<View>(R.id.productPhotos).findViewById<ViewPager>(R.id.photos_pager)
        // The tap goes to the pager's first child, which is the first photo page laid out.
        photos.getChildAt(0).performClick()
        idleUntil { card.router.backstack.last().controller() is PhotoGalleryController }
        val gallery = card.router.backstack.last().controller() as PhotoGalleryController
        assertTrue(images.isNotEmpty())
        // The gallery's adapter must hold one page per image the card had.
        assertEquals(images.size, gallery.viewPager.adapter!!.count)
    }

    @Test
    fun theSizeGuideShowsTheSeededChartOfTheProductsSizes() {
        val card = openCard("29.99")
        // The size-chart link stays hidden until the card has what it needs to show a chart, so
        // the test waits for isShown before tapping.
        val guide = card.sizePickerView.tvSizeChart
        // the backend's audience (women's apparel) has charts for S and M in the app's seeded table
        idleUntil { guide.isShown }
        guide.performClick()
        idleUntil { "85–88" in texts(card.sizeChartWidget) }
        assertTrue(card.sizeChartWidget.isShown)
        // texts(...).toString() is the failure message, so a failing run prints everything the
        // chart widget showed.
        assertTrue(texts(card.sizeChartWidget).toString(), texts(card.sizeChartWidget).containsAll(listOf("S", "M", "85–88")))
    }

    @Test
    fun theDescriptionOpensTheDescriptionScreenWithTheBackendsTextAndItsReport() {
        val card = openCard("29.99")
        val preview = card.view!!.findViewById<View>(R.id.tvProductDetailsPreview)
        idleUntil { preview.isShown }
        preview.performClick()
        idleUntil { card.router.backstack.last().controller() is ProductDescriptionController }
        val screen = card.router.backstack.last().controller() as ProductDescriptionController
        // the backend's description of the Summer dress
        assertEquals(listOf("Light cotton dress.", "Report product"), texts(screen.view!!))
        // The presenter records the opening in descriptionViewed, which the reducer later puts
        // into the add-to-cart event.
        assertTrue(card.presenter.getState()!!.descriptionViewed)
        // its report button asks support about the product
        find(screen.view!!, "Report product")!!.performClick()
        idleUntil { card.router.backstack.last().controller() is WebViewController }
        // Robolectric's shadow records the last URL loaded into the WebView; the URL also serves
        // as the assertion message.
        val support = shadowOf((card.router.backstack.last().controller() as WebViewController).webView).lastLoadedUrl
        assertTrue(support, "/support?" in support && "product=p1" in support)
    }

    // a size picker closed without a pick opens again at the next "Add to cart"
    @Test
    fun theSizePickerClosedWithoutAPickOpensAgainOnTheNextAddToCart() {
        val card = openCard("29.99")
        idleUntil { card.presenter.getState()?.product != null }
        val add = card.view!!.findViewById<View>(R.id.btnAddToCart)
        add.performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val first = ShadowDialog.getLatestDialog()!!
        // cancel() closes the picker the way a back press or an outside tap would, leaving no size
        // picked.
        first.cancel()
        add.performClick()
        // The comparison is by identity, so showing the old dialog again would not satisfy the
        // wait; a new dialog object must appear.
        idleUntil { ShadowDialog.getLatestDialog() !== first }
        assertTrue(ShadowDialog.getLatestDialog() !== first && ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun theFootersCartButtonOpensTheCart() {
        val card = openCard("29.99")
        idleUntil { card.presenter.getState()?.product != null }
        card.view!!.findViewById<View>(R.id.btnGoToCart).performClick()
        idleUntil { card.router.backstack.last().controller() is CartController }
        assertTrue(card.router.backstack.last().controller() is CartController)
    }

    // the card the system brings back after the app's process died is made from its arguments alone
    @Test
    fun theCardRestoredFromItsArgumentsShowsTheSameProduct() {
        val card = openCard("29.99")
        // The controller is built from the first card's args alone, which is the only input it
        // would get after the process is recreated.
        val restored = ProductController(card.args)
        // It is pushed onto the same router so it attaches and loads like a card opened normally.
        card.router.pushController(RouterTransaction.with(restored))
        idleUntil { restored.view != null && restored.presenter.getState()?.product != null }
        assertEquals("p1", restored.presenter.getState()!!.product!!.id)
    }

    @Test
    fun theShareButtonOpensBranchsShareSheet() {
        val card = openCard("29.99")
        idleUntil { card.presenter.getState()?.product != null }
        card.toolbar.ibShare.performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet = ShadowDialog.getLatestDialog()!!
        assertTrue(sheet.isShowing)
        // Texts are trimmed because the sheet's labels may carry surrounding whitespace.
        assertEquals(listOf("Share product", "Copy link"), texts(sheet.window!!.decorView).map { it.trim() })
    }

    companion object {
        /** Signs in, starts the app and opens the card of the main feed's product at [price]. */
        fun openCard(price: String): ProductController {
            // Signing in before launch makes the app start with a session already in place.
            StartRun.signIn()
            // launch waits until MainController appears in shown, the list of controller names
            // displayed so far, in order.
            val (activity, shown) = StartRun.launch { "MainController" in it }
            val main = activity.router.backstack.last().controller() as MainController
            idleUntil { find(main.viewPager, price) != null }
            var row: View? = find(main.viewPager, price)
            // The price text itself may not be clickable, so the loop climbs to the nearest
            // ancestor with a click listener; if none exists, row ends up null and the !! below
            // throws.
            while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
            row!!.performClick()
            idleUntil { "ProductController" in shown }
            // The card must be the most recent controller shown, not merely one shown earlier.
            assertEquals("ProductController", shown.last())
            return activity.router.backstack.last().controller() as ProductController
        }

        /** Picks the card's colour at [colour] and the size [size], as a shopper taps them. */
        fun pick(card: ProductController, colour: Int, size: String) {
            // getChildAt counts laid-out children, so [colour] is a position among the visible
            // chips.
            card.view!!.findViewById<RecyclerView>(R.id.rvColorPick)!!.getChildAt(colour).performClick()
            // findViewsWithText can also return views whose text merely contains [size], so the
            // next line keeps only an exact match.
            val found = ArrayList<View>().also { card.view!!.findViewById<View>(R.id.sizePickerView).findViewsWithText(it, size, View.FIND_VIEWS_WITH_TEXT) }
            var chip = found.first { (it as TextView).text.toString() == size }
            // As in openCard, the tap goes to the nearest ancestor that handles clicks.
            while (!chip.hasOnClickListeners()) chip = chip.parent as View
            chip.performClick()
        }

        /**
         * Every wait in this class passes the same limit, 20_000, to StartRun.runFor along with
         * its condition.
         */
        private fun idleUntil(done: () -> Boolean) = StartRun.runFor(20_000, done)

        /**
         * Searches depth-first in child order and returns the first TextView whose text contains
         * [text] as a substring, so "29.99" also matches a label with a currency sign; any view
         * that is neither a TextView nor a ViewGroup yields null.
         */
        private fun find(view: View, text: String): View? = when (view) {
            is TextView -> view.takeIf { text in it.text.toString() }
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
            else -> null
        }

        /**
         * The backend runs for the whole class: it starts before the first test and stops after
         * the last one.
         */
        @BeforeClass @JvmStatic fun startBackend() = StartRun.startBackend()
        @AfterClass @JvmStatic fun stopBackend() = StartRun.stopBackend()
    }
}
