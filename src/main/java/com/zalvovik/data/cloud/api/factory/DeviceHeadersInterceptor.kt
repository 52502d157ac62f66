/*
 * OkHttp interceptor that adds device, locale, build, experiment, tracking, currency and auth
 * headers to every outgoing request. Currency, gender, country and experiments are cached in
 * volatile fields. Preference subscriptions started in the constructor fill these fields on the io
 * scheduler, and request threads read them. Gender and country headers are filled only when the
 * request already declares them.
 */
package com.zalvovik.data.cloud.api.factory

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings

import com.adjust.sdk.Adjust
import com.zalvovik.data.a.m.GenderMapper
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.core.formatVersion
import com.pushwoosh.Pushwoosh

import io.reactivex.schedulers.Schedulers

import java.util.Locale

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class DeviceHeadersInterceptor(
    context: Context,
    private val prefs: SessionStore,
    private val resourceManager: ResourceManager
) : Interceptor {

    @SuppressLint("HardwareIds")
    private val deviceId: String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    private val osVersion: String = "Android ${Build.VERSION.RELEASE}"
    private val deviceModel: String = Build.MODEL
    /**
     * Volatile because io-scheduler subscribers write these fields while OkHttp threads read them.
     */
    @Volatile
    private var currency: String? = null
    @Volatile
    private var gender: String? = null
    @Volatile
    private var country: String? = null
    @Volatile
    private var experiments: String = ""
    private var firstSessionTime: Long? = null

    init {
        subscribeToPreferences()
    }

    @SuppressLint("CheckResult")
    private fun subscribeToPreferences() {
        prefs.observeHeaders().observeOn(Schedulers.io()).subscribe { experiments = joinExperiments(it) }
        prefs.observeCurrency().observeOn(Schedulers.io()).subscribe { currency = it.key }
        // The stored preference is read again here instead of the emitted value, and it is mapped
        // to its key.
        prefs.observePersonalizationGender().observeOn(Schedulers.io()).subscribe { gender = GenderMapper.toKey(prefs.personalizationGender) }
        // The country id is read from the preferences, not from the emitted item.
        prefs.observeCountry().observeOn(Schedulers.io()).subscribe { country = prefs.country.id }
    }

    /**
     * A null chain yields a null response instead of proceeding.
     */
    override fun intercept(chain: Interceptor.Chain?): Response? {
        return chain?.run {
            val request = decorateRequest(request())
            proceed(request)
        }
    }

    @Suppress("ComplexMethod")
    private fun decorateRequest(request: Request): Request {
        val locale = Locale.getDefault()
        val language = locale.language

        // Computed once from the preferences and converted to seconds, so 5000 ms becomes 5, and
        // it is then reused for later requests.
        if (firstSessionTime == null) {
            firstSessionTime = prefs.expiryMillis / 1000
        }

        val builder = request.newBuilder()
            .addHeader("Accept", "application/json")
            .addHeader("Accept-Language", "$language;q=1.0")
            .addHeader("os", osVersion)
            .addHeader("device", deviceModel)
            .addHeader("deviceId", deviceId)
            .addHeader("X-FirstSession", "${firstSessionTime?.toString().orEmpty()}")
            .addHeader("X-Build-Version", formatVersion(true, resourceManager, false))
            .addHeader("X-Experiments", experiments).apply {
                val pushwoosh = Pushwoosh.getInstance()
                addHeader("X-hwid", pushwoosh.hwid)
            }

        // header() replaces the placeholder the request carried, and a gender that is still
        // unknown is sent as an empty string.
        if (request.header(PERSONALIZATION_HEADER_NAME) != null) {
            builder.header(PERSONALIZATION_HEADER_NAME, gender ?: "")
        }

        if (request.header(COUNTRY_NAME) != null) {
            builder.header(COUNTRY_NAME, country ?: "")
        }

        // X-adid is added only when Adjust returns an id.
        Adjust.getAdid()?.let { builder.addHeader("X-adid", it) }

        // Without a stored token, no Authorization header is added, so AccessTokenAuthenticator
        // will not retry that request on 401.
        prefs.accessToken.get()?.token?.let { builder.addHeader("Authorization", "Bearer $it") }
        // Preferred-Currency is omitted while the currency is null or empty.
        currency?.takeIf(String::isNotEmpty)?.also { builder.addHeader(HEADER_CURRENCY_KEY, it) }

        prefs.authToken?.let { builder.addHeader("fuser", it) }

        builder.removeHeader("Content-Length")

        return builder.build()
    }

    /**
     * The map {"a":"1","b":"2"} becomes "a:1,b:2", and an empty map gives an empty string.
     */
    private fun joinExperiments(map: Map<String, String>): String =
            map.map { "${it.key}:${it.value}" }
                .joinToString(separator = ",")

    companion object {
        internal const val PERSONALIZATION_HEADER_NAME = "gender"
        internal const val COUNTRY_NAME = "country"
        internal const val HEADER_CURRENCY_KEY = "Preferred-Currency"
    }
}
