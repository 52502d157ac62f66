/*
 * Builds the networking stack for the app's API services. provideGson and provideHttpClient supply
 * the Gson and OkHttpClient that provideRetrofit needs. The shared Retrofit then turns each API
 * interface into an Rx-returning service through the provide methods that take it. The main client
 * carries a disk cache sized from the app's memory class, device headers, body logging and a token
 * authenticator. provideAuthClient and provideBranchApi build separate clients that share none of
 * that setup.
 */
package com.zalvovik.data.cloud

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import com.zalvovik.data.cloud.api.LoyaltyApi
import com.zalvovik.data.cloud.api.PaymentApi
import com.zalvovik.data.cloud.api.BannerApi
import com.zalvovik.data.cloud.api.CloudApi
import com.zalvovik.data.cloud.api.MerchantApi
import com.zalvovik.data.cloud.api.FeedApi
import com.zalvovik.data.cloud.api.CommentApi
import com.zalvovik.data.cloud.api.WheelApi
import com.zalvovik.data.cloud.api.BranchApi
import com.zalvovik.data.cloud.api.adapter.DateTimeDeserializer
import com.zalvovik.data.cloud.api.adapter.EnumByValueAdapter
import com.zalvovik.data.cloud.api.factory.AccessTokenAuthenticator
import com.zalvovik.data.cloud.api.factory.BehaviorTokenProvider
import com.zalvovik.data.cloud.api.factory.DeviceHeadersInterceptor
import com.zalvovik.data.cloud.api.factory.TokenProvider
import com.zalvovik.data.cloud.event.AppEventType
import com.zalvovik.domain.repository.AuthRepository
import com.zalvovik.domain.preferences.AppPreferences
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.utils.TlsConfigurator
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.joda.time.DateTime
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ApiModule  {

    fun provideRetrofit(okHttpClient: OkHttpClient, gson: Gson, appPrefs: AppPreferences): Retrofit {
        // Retrofit tries converters in the order they were added, so the scalars converter takes
        // String and primitive bodies before Gson, which would accept any type. validateEagerly
        // checks every interface method when create is called, not on first use.
        return Retrofit.Builder()
                .baseUrl(appPrefs.fmEnvironment.baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(retrofit2.converter.scalars.ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .validateEagerly(true)
                .build()
    }

    fun provideLoyaltyApi(retrofit: Retrofit) = retrofit.create(LoyaltyApi::class.java)

    fun provideBannerApi(retrofit: Retrofit) = retrofit.create(BannerApi::class.java)

    /**
     * This uses its own bare OkHttpClient and default Gson, so it has none of the cache, headers,
     * logging or authenticator set up below. Its base URL is the environment's, as the Retrofit's above.
     */
    fun provideBranchApi(appPrefs: AppPreferences): BranchApi {
        val httpClient = OkHttpClient()
        return Retrofit.Builder()
                .baseUrl(appPrefs.fmEnvironment.baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .validateEagerly(true)
                .build()
                .create(BranchApi::class.java)
    }

    /**
     * Every request and response through the main client, headers and full bodies included, is
     * written to HttpLogger.
     */
    fun provideLoggingInterceptor() = HttpLoggingInterceptor(HttpLogger.instance).apply {
        setLevel(HttpLoggingInterceptor.Level.BODY)
    }

    /**
     * This client gets only the AuthInterceptor, which forces network fetches and adds the bearer
     * and fuser headers, and then goes through TlsConfigurator.enableTls12. It has none of the
     * cache, timeouts or logging of provideHttpClient.
     */
    fun provideAuthClient(userPreferences: SessionStore, userRepository: AuthRepository): OkHttpClient {
        val builder = OkHttpClient.Builder().apply {
            addInterceptor(AuthInterceptor(userPreferences, userRepository))
        }
        return TlsConfigurator.enableTls12(builder).build()
    }

    /**
     * Binds BehaviorTokenProvider wherever a TokenProvider is asked for, returning the same
     * object.
     */
    fun toConnector(connector: BehaviorTokenProvider): TokenProvider {
        return connector
    }

    fun provideHttpClient(
            ctx: Application,
            loggingInterceptor: HttpLoggingInterceptor,
            headersInterceptor: DeviceHeadersInterceptor,
            authenticator: AccessTokenAuthenticator
    ): OkHttpClient = OkHttpClient.Builder().apply {
        val cacheDir = File(ctx.cacheDir.absolutePath, "HttpCache")
        val am = ctx.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // The infix `and` binds tighter than `!=` here, so this tests the large-heap bit of the
        // flags.
        val isLarge = ctx.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP != 0
        val memoryClass = if (isLarge) am.largeMemoryClass else am.memoryClass
        // The HTTP cache gets an eighth of the app's memory class
        val cacheSize = 1024L * 1024 * memoryClass / 8
        // With a memory class of 256, the size is 1024 * 1024 * 256 / 8 = 33,554,432 bytes, or 32
        // MiB; the Long literal keeps the product in Long.
        val cache = Cache(cacheDir, cacheSize)
        this.cache(cache)
        connectTimeout(60, TimeUnit.SECONDS)
        readTimeout(60, TimeUnit.SECONDS)
        // Interceptors run in the order they were added, so the logger sees each request with the
        // device headers already on it.
        addInterceptor(headersInterceptor)
        addInterceptor(loggingInterceptor)
        // OkHttp calls the authenticator when a response asks for credentials, such as a 401, so
        // that it can build a retried request.
        authenticator(authenticator)
    }.build()

    /**
     * DateTime fields go through DateTimeDeserializer and AppEventType values through
     * EnumByValueAdapter; everything else uses Gson's defaults.
     */
    fun provideGson(): Gson {
        return GsonBuilder()
                .registerTypeAdapter(DateTime::class.java, DateTimeDeserializer())
                .registerTypeAdapter(AppEventType::class.java, EnumByValueAdapter<AppEventType>())
                .create()
    }

    fun providePaymentApi(retrofit: Retrofit): PaymentApi {
        return retrofit.create(PaymentApi::class.java)
    }

    fun provideCloudApi(retrofit: Retrofit): CloudApi {
        return retrofit.create(CloudApi::class.java)
    }

    fun provideMerchantApi(retrofit: Retrofit): MerchantApi {
        return retrofit.create(MerchantApi::class.java)
    }

    fun provideCatalogApi(retrofit: Retrofit) = retrofit.create(FeedApi::class.java)

    fun provideOrderApi(retrofit: Retrofit) = retrofit.create(CommentApi::class.java)

    fun provideWishlistApi(retrofit: Retrofit) = retrofit.create(WheelApi::class.java)

}
