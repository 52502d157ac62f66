package com.zalvovik.screen.wishlist

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zalvovik.FMApplication
import com.zalvovik.R
import com.zalvovik.StartRun
import com.zalvovik.data.cloud.api.CloudApi
import com.zalvovik.data.cloud.api.model.wishlist.WishlistBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The backend stand-in's API as the signed-in user of the app (StartRun.signIn first), to set up or read what the app can't show. */
fun signedInCloud(): CloudApi =
    StartRun.cloud { (RuntimeEnvironment.getApplication() as FMApplication).userPrefs.getAccessToken().get()!!.token }

/** The drawer's favourites from the app's start: a signed-in user's wishlisted product is listed, and a tap opens its card. */
@RunWith(RobolectricTestRunner::class)
class WishlistScreenTest {

    @Test
    fun favouritesListTheWishlistedProduct() {
        StartRun.signIn()
        signedInCloud().addToWishlist(WishlistBody("p1", "product", null), false).blockingGet()

        val (activity, shown) = StartRun.launch { "MainController" in it }
        activity.presenter.onMenuItemSelected(R.id.menu_favorites)
        StartRun.runFor(20_000) { find(activity.window.decorView, "Summer dress") != null }

        var row: View? = find(activity.window.decorView, "Summer dress")
        assertTrue("the wishlisted product is listed", row != null)
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        StartRun.runFor(20_000) { "ProductController" in shown }
        assertEquals("ProductController", shown.last())
    }

    private fun find(view: View, text: String): View? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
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
