package com.zalvovik.screen.wishlist

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.GsonBuilder
import com.zalvovik.R
import com.zalvovik.StartRun
import com.zalvovik.data.cloud.api.CloudApi
import com.zalvovik.data.cloud.api.adapter.DateTimeDeserializer
import com.zalvovik.data.cloud.api.model.wishlist.WishlistBody
import okhttp3.OkHttpClient
import org.joda.time.DateTime
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.time.Duration

/** The drawer's favourites from the app's start: a signed-in user's wishlisted product is listed, and a tap opens its card. */
@RunWith(RobolectricTestRunner::class)
class WishlistScreenTest {

    @Test
    fun favouritesListTheWishlistedProduct() {
        StartRun.signIn()
        var token: String? = null
        val cloud = Retrofit.Builder()
            .baseUrl("http://${System.getProperty("zalvovik.backend")}/api/")
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().apply { token?.let { header("Authorization", "Bearer $it") } }.build())
            }.build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().registerTypeAdapter(DateTime::class.java, DateTimeDeserializer()).create()))
            .build().create(CloudApi::class.java)
        token = cloud.login("demo@shop.example", "secret123", "password", "1", "x").blockingGet().accessToken
        cloud.addToWishlist(WishlistBody("p1", "product", null), false).blockingGet()

        val (activity, shown) = StartRun.launch { "MainController" in it }
        activity.presenter.onMenuItemSelected(R.id.menu_favorites)
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end && !shows(activity.window.decorView, "Summer dress")) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(shows(activity.window.decorView, "Summer dress"))

        var row: View? = find(activity.window.decorView, "Summer dress")
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        idleUntil { "ProductController" in shown }
        assertEquals("ProductController", shown.last())
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end && !done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun find(view: View, text: String): View? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun shows(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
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
