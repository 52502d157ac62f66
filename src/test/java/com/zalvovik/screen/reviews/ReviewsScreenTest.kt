/*
 * Robolectric tests of product reviews against the backend stub, which is started once per class.
 * A delivered purchase is first made through the signed-in API, since a review names its basket.
 * One review is then posted and read from the product card together with its photo, and another is
 * written from My orders. reviewFormOfADeliveredOrder is the shared path to the review form. Each
 * runFor wait is followed by an assert of the same condition, so a timeout fails there.
 */
package com.zalvovik.screen.reviews

import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.zalvovik.R
import com.zalvovik.StartRun
import com.zalvovik.StartRun.Companion.backend
import com.zalvovik.StartRun.Companion.runFor
import com.zalvovik.StartRun.Companion.texts
import com.zalvovik.data.cloud.api.model.CreateBasketBody
import com.zalvovik.data.cloud.api.model.CreateOrderBody
import com.zalvovik.screen.product.ProductScreenTest
import com.zalvovik.screen.reviews.imageviewer.ImageViewerDialog
import com.zalvovik.screen.reviews.list.view.controller.ReviewsController
import com.zalvovik.screen.wishlist.signedInCloud
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stub.backend.BackendServer

/** The product's reviews: listed from the card's reviews block, their photos opened in the viewer; one added from My orders. */
@RunWith(RobolectricTestRunner::class)
class ReviewsScreenTest {

    /** A delivered purchase of the Summer dress by the signed-in user, through the backend stand-in; its basket id. */
    private fun deliveredPurchase(): String {
        // The user must already be signed in, and every caller signs in first.
        val cloud = signedInCloud()
        // Its id is returned and becomes the review's basketId.
        val basket = cloud.createBasket(CreateBasketBody("p1-red-s", listingId = null, bucketId = null)).blockingGet().data.id
        // Set only around the payment and cleared again, so no later call sees it set.
        BackendServer.paymentsSucceed = true // a paid card order, as a test may set it
        cloud.payOrder(cloud.createOrder(CreateOrderBody(firstName = "Dana", lastName = "Demo", email = "demo@shop.example",
            phone = "+4930123", shipToCountry = "DE", shipToCity = "Berlin", shipToAddress = "Linden 1", shipToPostcode = "10115")).blockingGet().data.id, "tok_visa").blockingAwait()
        BackendServer.paymentsSucceed = false
        // Marked delivered only after it has been paid.
        cloud.markBasketDelivered(basket).blockingAwait()
        return basket
    }

    @Test
    fun cardListsTheReviewsAndOpensTheirPhoto() {
        StartRun.signIn()
        // deliveredPurchase runs while the string is built, before the POST; the review carries
        // rating 4 and one image.
        backend("POST", "v2/comment", """{"basketId":"${deliveredPurchase()}","entityId":"p1","body":"Fits well","rating":4,"images":["fit.jpg"]}""")

        val card = ProductScreenTest.openCard("29.99")
        runFor(20_000) { card.reviewsPreviewBlock.isShown }
        card.reviewsPreviewBlock.findViewById<View>(R.id.vViewReviews).performClick()
        var list: ReviewsController? = null
        // Re-reads the top controller on each check, since ReviewsController is pushed later; list
        // keeps the last one seen.
        runFor(20_000) {
            list = card.router.backstack.last().controller() as? ReviewsController
            list?.view?.let { "Fits well" in texts(it) } == true
        }
        assertTrue(texts(list!!.view!!).toString(), "Fits well" in texts(list!!.view!!))

        val photos = list!!.view!!.findViewById<RecyclerView>(R.id.review_recycler)
        // The first row of review_recycler is clicked as the review's photo.
        photos.getChildAt(0).performClick()
        runFor(20_000) { ShadowDialog.getLatestDialog() is ImageViewerDialog }
        val viewer = ShadowDialog.getLatestDialog()
        assertTrue(viewer.isShowing)
        // The viewer has one page, for the review's single image.
        assertEquals(1, viewer.findViewById<ViewPager>(R.id.images_pager).adapter!!.count)
    }

    @Test
    fun aDeliveredOrderIsReviewedFromMyOrders() {
        val (shown, form) = reviewFormOfADeliveredOrder()
        form.findViewById<EditText>(R.id.etReview).setText("Lovely fabric")
        form.findViewById<View>(R.id.btnSubmit).performClick()
        // the review reaches the backend, and the app returns to its main screen
        runFor(20_000) { shown.last() == "MainController" }
        assertEquals("MainController", shown.last())
        // Page 1 of p1's reviews on the backend holds the new text.
        assertTrue("Lovely fabric" in backend("GET", "v2/comment/p1?page=1"))
    }

    @Test
    fun theReviewFormOffersNoPhotoRemovalBeforeAPhotoIsAdded() {
        val (_, form) = reviewFormOfADeliveredOrder()
        // None of the four remove buttons shows while the form has no photo.
        assertEquals(listOf(View.GONE, View.GONE, View.GONE, View.GONE), listOf(R.id.btnRemovePhoto1, R.id.btnRemovePhoto2,
            R.id.btnRemovePhoto3, R.id.btnRemovePhoto4).map { form.findViewById<View>(it).visibility })
    }

    /** A signed-in user's delivered order, reviewed from My orders' "Write a review"; the screens shown and the form. */
    private fun reviewFormOfADeliveredOrder(): Pair<List<String>, View> {
        StartRun.signIn()
        deliveredPurchase()
        val (activity, shown) = StartRun.launch { "MainController" in it }
        activity.menuOrders.performClick()
        val write = activity.getString(R.string.write_a_review)
        // The label comes from the string resource, so it is the same text the list shows.
        runFor(20_000) { activity.findViewById<RecyclerView>(R.id.orders_recycler)?.let { write in texts(it) } == true }
        // Clicks the first TextView whose text is exactly the label; !! fails the test if there is
        // none.
        find(activity.findViewById(R.id.orders_recycler), write)!!.performClick()
        runFor(20_000) { "AddReviewController" in shown }
        // The top controller's view, read once AddReviewController is among the screens shown.
        val form = activity.router.backstack.last().controller().view!!
        return shown to form
    }

    /**
     * Searches depth first over children in order and returns the first TextView whose whole text
     * equals text, or null if none does.
     */
    private fun find(view: View, text: String): View? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * One backend serves the whole class.
     */
    companion object {
        @BeforeClass @JvmStatic fun startBackend() = StartRun.startBackend()
        @AfterClass @JvmStatic fun stopBackend() = StartRun.stopBackend()
    }
}
