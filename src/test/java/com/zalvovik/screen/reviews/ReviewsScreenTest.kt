package com.zalvovik.screen.reviews

import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.zalvovik.FMApplication
import com.zalvovik.R
import com.zalvovik.StartRun
import com.zalvovik.StartRun.Companion.runFor
import com.zalvovik.StartRun.Companion.texts
import com.zalvovik.data.cloud.api.model.CreateBasketBody
import com.zalvovik.data.cloud.api.model.CreateOrderBody
import com.zalvovik.screen.product.ProductScreenTest
import com.zalvovik.screen.reviews.imageviewer.ImageViewerDialog
import com.zalvovik.screen.reviews.list.view.controller.ReviewsController
import com.zalvovik.screen.wishlist.signedInCloud
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The product's reviews: listed from the card's reviews block, their photos opened in the viewer; one added from My orders. */
@RunWith(RobolectricTestRunner::class)
class ReviewsScreenTest {

    /** A delivered purchase of the Summer dress by the signed-in user, through the backend stand-in; its basket id. */
    private fun deliveredPurchase(): String {
        val cloud = signedInCloud()
        val basket = cloud.createBasket(CreateBasketBody("p1-red-s", listingId = null, bucketId = null)).blockingGet().data.id
        cloud.payOrder(cloud.createOrder(CreateOrderBody()).blockingGet().data.id, "tok_visa").blockingAwait()
        cloud.markBasketDelivered(basket).blockingAwait()
        return basket
    }

    @Test
    fun cardListsTheReviewsAndOpensTheirPhoto() {
        StartRun.signIn()
        val token = (RuntimeEnvironment.getApplication() as FMApplication).userPrefs.getLocaleOption().get()!!.token
        val review = """{"basketId":"${deliveredPurchase()}","entityId":"p1","body":"Fits well","rating":4,"images":["fit.jpg"]}"""
        OkHttpClient().newCall(Request.Builder().url("http://${System.getProperty("zalvovik.backend")}/api/v2/comment")
            .header("Authorization", "Bearer $token").post(RequestBody.create(MediaType.parse("application/json"), review)).build()).execute().close()

        val card = ProductScreenTest.openCard("29.99")
        runFor(20_000) { card.reviewsPreviewBlock.isShown }
        card.reviewsPreviewBlock.findViewById<View>(R.id.vViewReviews).performClick()
        var list: ReviewsController? = null
        runFor(20_000) {
            list = card.router.backstack.last().controller() as? ReviewsController
            list?.view?.let { "Fits well" in texts(it) } == true
        }
        assertTrue(texts(list!!.view!!).toString(), "Fits well" in texts(list!!.view!!))

        val photos = list!!.view!!.findViewById<RecyclerView>(R.id.review_recycler)
        photos.getChildAt(0).performClick()
        runFor(20_000) { ShadowDialog.getLatestDialog() is ImageViewerDialog }
        val viewer = ShadowDialog.getLatestDialog()
        assertTrue(viewer.isShowing)
        assertEquals(1, viewer.findViewById<ViewPager>(R.id.images_pager).adapter!!.count)
    }

    companion object {
        @BeforeClass @JvmStatic fun startBackend() = StartRun.startBackend()
        @AfterClass @JvmStatic fun stopBackend() = StartRun.stopBackend()
    }
}
