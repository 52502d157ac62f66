package com.zalvovik.screen.main.page

import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.google.gson.GsonBuilder
import com.zalvovik.FMApplication
import com.zalvovik.R
import com.zalvovik.StartRun
import com.zalvovik.data.cloud.api.CloudApi
import com.zalvovik.data.cloud.api.adapter.DateTimeDeserializer
import com.zalvovik.data.cloud.api.model.UpdateEmailSubscrirtionBody
import com.zalvovik.data.mapper.token.AccessTokenMapper
import com.zalvovik.domain.model.auth.actions.UserSession
import okhttp3.OkHttpClient
import org.joda.time.DateTime
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The main screen's category tabs, each a feed page that loads its products from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class FeedPageStartTest {

    @Test
    fun signedInUserSeesEachTabsFeedProducts() {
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
        val app = RuntimeEnvironment.getApplication() as FMApplication
        val accessToken = AccessTokenMapper.toDomain(cloud.login("demo@shop.example", "secret123", "password", "1", "x").blockingGet())
        token = accessToken.token
        app.userPrefs.setAccessToken(accessToken)
        app.userPrefs.setAuthCredentials(UserSession.LoggedIn(cloud.getCurrentUser().blockingGet().user))
        cloud.updateEmailSubscription(UpdateEmailSubscrirtionBody("demo@shop.example", true)).blockingAwait()

        val (activity, shown) = StartRun.launch { "MainController" in it }
        assertEquals("MainController", shown.last())

        val pager = activity.findViewById<ViewPager>(R.id.view_pager_main)
        assertEquals(View.VISIBLE, pager.visibility)
        val lists = (0 until pager.childCount).map { (pager.getChildAt(it) as ViewGroup).findViewById<RecyclerView>(R.id.recyclerView) }
        assertTrue(lists.isNotEmpty())
        lists.forEach { assertTrue(it.adapter!!.itemCount > 0) }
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
