package com.zalvovik.screen.wishlist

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
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The backend stand-in's API as demo@shop.example, to set up or read what the app can't show. */
fun signedInCloud(): CloudApi {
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
    return cloud
}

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
