package com.zalvovik

import com.google.gson.GsonBuilder
import com.zalvovik.data.cloud.api.CloudApi
import com.zalvovik.data.cloud.api.adapter.DateTimeDeserializer
import com.zalvovik.data.cloud.api.model.UpdateEmailSubscrirtionBody
import com.zalvovik.data.mapper.token.AccessTokenMapper
import com.zalvovik.domain.model.auth.actions.UserSession
import okhttp3.OkHttpClient
import org.joda.time.DateTime
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Where the start leads: OnboardingFlow after the splash, from the app's launch. */
@RunWith(RobolectricTestRunner::class)
class StartPathTest {

    @Test
    fun newUserReachesBecomeMember() {
        val (_, shown) = StartRun.launch { "BecomeMemberController" in it }
        assertEquals("BecomeMemberController", shown.last())
    }

    @Test
    fun userSignedInThroughTheBackendReachesMain() {
        // LoginUseCase's steps against the stand-in: the password grant, then the current user as the session.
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
        // the opt-in answered before: without it the splash sends a signed-in user to OptInController
        cloud.updateEmailSubscription(UpdateEmailSubscrirtionBody("demo@shop.example", true)).blockingAwait()

        val (_, shown) = StartRun.launch { "MainController" in it }
        assertEquals("MainController", shown.last())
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
