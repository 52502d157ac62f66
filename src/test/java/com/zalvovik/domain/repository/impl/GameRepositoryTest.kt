/*
 * Builds the wheel's game repository from the app's own pieces against a local BackendServer. The
 * pieces are a Retrofit WheelApi, the game and prize mappers, and a WheelGameCache. One Retrofit
 * instance serves both WheelApi and CloudApi, and an interceptor adds the token as a bearer header
 * when one is set. The test fetches a client-credentials token first, then reads the summary
 * twice. Before any game it must be NotStarted with the wheel's prizes in order. After
 * clearHistory it is a Rolling game whose prize list equals the earlier one and contains the prize
 * won.
 */
package com.zalvovik.domain.repository.impl

import com.google.gson.GsonBuilder
import com.zalvovik.data.auth.logout.WheelGameMapper
import com.zalvovik.data.auth.logout.WheelPrizeMapper
import com.zalvovik.data.cache.impl.WheelGameCache
import com.zalvovik.data.cloud.api.CloudApi
import com.zalvovik.data.cloud.api.WheelApi
import com.zalvovik.data.cloud.api.adapter.DateTimeDeserializer
import com.zalvovik.data.cloud.api.model.RefreshTokenRequest
import com.zalvovik.data.cloud.repository.WheelGameRepository
import com.zalvovik.data.mapper.UrlMapper
import com.zalvovik.data.mapper.store.FeedItemLightMapper
import com.zalvovik.domain.model.wheel.WheelStatus
import com.zalvovik.screen.core.rx.AppSchedulers
import okhttp3.OkHttpClient
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stub.backend.BackendServer

/**
 * The wheel's game through the app's own chain against the backend stand-in: with no game yet the
 * repository answers the not-started placeholder carrying the wheel's prizes, and a spin's game
 * keeps the cached prizes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GameRepositoryTest {

    private val server = BackendServer(0)
    private var token: String? = null
    /**
     * Built here instead of via StartRun.cloud because the same Retrofit must also create
     * WheelApi; the interceptor reads token on every request.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(server.baseUrl())
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().apply { token?.let { header("Authorization", "Bearer $it") } }.build())
        }.build())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(
            GsonBuilder().registerTypeAdapter(DateTime::class.java, DateTimeDeserializer()).create()))
        .build()
    private val wheelApi = retrofit.create(WheelApi::class.java)
    /**
     * GameRepository joins the remote WheelGameRepository with a WheelGameCache, which is where
     * the prize list of the later summary is expected to come from.
     */
    private val repository = GameRepository(
        WheelGameRepository(wheelApi, WheelGameMapper(WheelPrizeMapper()), WheelPrizeMapper(), FeedItemLightMapper(UrlMapper())),
        WheelGameCache(AppSchedulers())
    )

    @After
    fun stop() = server.stop()

    @Test
    fun noGameYetIsThePlaceholderAndTheSpunGameKeepsThePrizes() {
        // The token must be in place before any wheel call, since every request reads it through
        // the interceptor.
        token = retrofit.create(CloudApi::class.java)
            .refreshToken(RefreshTokenRequest("client_credentials", "id", "secret", "*")).blockingGet().accessToken

        val placeholder = repository.getSummary().blockingGet()
        assertEquals(WheelStatus.NotStarted, placeholder.status)
        // Ids are compared in order, so the placeholder must carry the prizes in the same order as
        // getWheelPrizes returns them.
        assertEquals(wheelApi.getWheelPrizes().blockingGet().data.map { it.id }, placeholder.prizes.map { it.id })

        // The summary is only read again once clearHistory has completed.
        repository.clearHistory().blockingAwait()
        val spun = repository.getSummary().blockingGet()
        assertEquals(WheelStatus.Rolling, spun.status)
        // Whole prize objects are compared, not just ids, so the spun game must carry exactly the
        // prizes the placeholder had.
        assertEquals(placeholder.prizes, spun.prizes)
        // The won prize has to be one of those same prizes.
        assertTrue(spun.prizes.contains(spun.prizeWon))
    }
}
