package com.zalvovik.screen.cart

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zalvovik.FMApplication
import com.zalvovik.R
import com.zalvovik.StartRun
import com.zalvovik.domain.model.AccessToken
import com.zalvovik.screen.activities.view.MainActivity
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
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Cart, checkout and payment, from the app's start signed in. */
@RunWith(RobolectricTestRunner::class)
class CartScreenTest {

    @Test
    fun cartShowsTheBackendsItemsAndChangesACount() {
        StartRun.signIn()
        backend("POST", "v1/basket", """{"variantId":"p1-red-s","quantity":1}""")
        val (activity, _) = StartRun.launch { "MainController" in it }
        activity.findViewById<View>(R.id.menu_cart).performClick()
        idleUntil(activity) { texts(top(activity)).any { it.contains("Summer dress") } }
        assertTrue(texts(top(activity)).any { it.contains("Summer dress") })
        top(activity)!!.findViewById<View>(R.id.cartItemCountAdd).performClick()
        idleUntil(activity) { "\"quantity\":2" in backend("GET", "v1/basket?type=online", null) }
        val cart = backend("GET", "v1/basket?type=online", null)
        assertTrue(cart, "\"quantity\":2" in cart)
    }

    @Test
    fun checkoutWithoutAnAddressOpensTheAddressForm() {
        StartRun.signIn()
        backend("POST", "v1/basket", """{"variantId":"p1-blue-m","quantity":1}""")
        val (activity, _) = StartRun.launch { "MainController" in it }
        activity.findViewById<View>(R.id.menu_cart).performClick()
        idleUntil(activity) { top(activity)?.findViewById<View>(R.id.cartItemCountAdd) != null }
        top(activity)!!.findViewById<View>(R.id.ivCheckbox).performClick()
        idleUntil(activity) { top(activity)?.findViewById<View>(R.id.cart_footer_view)?.visibility == View.VISIBLE }
        top(activity)!!.findViewById<View>(R.id.cart_footer_view).findViewById<View>(R.id.button).performClick()
        idleUntil(activity) { screen(activity) == "AddressEditController" }
        assertEquals("AddressEditController", screen(activity))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartRun.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartRun.stopBackend()

        /** A call to the backend stand-in as the signed-in user. */
        fun backend(method: String, path: String, json: String?): String {
            val token = ((RuntimeEnvironment.getApplication() as FMApplication).userPrefs.getLocaleOption().get() as AccessToken?)?.token
            val body = json?.let { RequestBody.create(MediaType.parse("application/json"), it) }
            val req = Request.Builder().url("http://${System.getProperty("zalvovik.backend")}/api/$path")
                .method(method, body).header("Authorization", "Bearer $token").build()
            return OkHttpClient().newCall(req).execute().use { it.body()!!.string() }
        }

        fun screen(activity: MainActivity) = activity.router.backstack.lastOrNull()?.controller()?.javaClass?.simpleName

        fun top(activity: MainActivity): View? = activity.router.backstack.lastOrNull()?.controller()?.view

        fun texts(v: View?): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }

        fun idleUntil(activity: MainActivity, done: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            while (System.currentTimeMillis() < end && !done()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
        }
    }
}
