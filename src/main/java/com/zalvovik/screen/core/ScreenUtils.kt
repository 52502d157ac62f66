/*
 * Top-level helpers for screens: crash logging, site and payment URLs, weekday ranges,
 * minute-second durations, version labels, a supported locale and user request params. Several
 * read Locale.getDefault() on every call, so their results follow the current device language. The
 * ScreenUtils object forwards each function unchanged for callers that use the ScreenUtils.x(...)
 * form.
 */
package com.zalvovik.screen.core

import com.crashlytics.android.Crashlytics
import com.zalvovik.R
import com.zalvovik.domain.preferences.SessionStore
import java.util.Locale

fun log(s: String) = Crashlytics.log(s)

/**
 * Creates site URL with required params.
 *
 * @param siteUrl Site url.
 * @param page Page to redirect.
 * @return Constructed site Url.
 */
fun buildSiteUrl(siteUrl: String, page: String): String =
    siteUrl + page + "?" + "noBanner=apps" + "&" + "lang=%s&textLanguage=%s"
        .format(Locale.getDefault().language, Locale.getDefault().language)

/**
 * Creates payment url.
 *
 * @param sourceId Source id.
 * @return Constructed payment url.
 */
fun buildPaymentUrl(apiUrl: String, sourceId: String): String =
    apiUrl.removeSuffix("/api/") + "/payment/" + sourceId

fun formatDateRange(
    startDay: Int,
    endDay: Int,
    dateFormat: String
): String {
    // Rendering in the supported locale means weekday names fall back to English for any language
    // outside the supported set.
    val formatter = org.joda.time.format.DateTimeFormat.forPattern(dateFormat).withLocale(getSupportedLocale())
    // withDayOfWeek uses ISO numbering, Monday 1 to Sunday 7, within the current week; for example
    // formatDateRange(1, 5, "EEE") gives "Mon - Fri" in English.
    val startWorkMark = org.joda.time.DateTime.now().withDayOfWeek(startDay).toString(formatter)
    val endWorkMark = org.joda.time.DateTime.now().withDayOfWeek(endDay).toString(formatter)
    return "$startWorkMark - $endWorkMark"
}

/**
 * Returns minutes and seconds as two-digit strings.
 */
fun formatDuration(totalSeconds: Int): Pair<String, String> {
    return when {
        // Zero or negative input gives ("00", "00").
        totalSeconds <= 0 -> return Pair("00", "00")
        // Anything above one hour is capped at ("60", "00"); exactly 3600 falls through to the
        // else branch and gives the same pair.
        totalSeconds > 60 * 60 -> return Pair("60", "00")
        else -> {
            // Example: 125 seconds gives minutes 2 and seconds 5, padded to ("02", "05").
            val minutes = totalSeconds / 60
            val seconds = totalSeconds % 60
            Pair(minutes.toString().padStart(2, '0'), seconds.toString().padStart(2, '0'))
        }
    }
}

/**
 * Defines supported locale.
 *
 * @return Locale object that corresponds to supported system languages.
 */
fun getSupportedLocale(): Locale {
    val language = Locale.getDefault().language
    // Only French, German, Spanish and Russian keep the default locale with its country; every
    // other language maps to English.
    return when (language) {
        Locale.FRANCE.language,
        Locale.GERMAN.language,
        Locale("es").language,
        Locale("ru").language -> Locale.getDefault()
        else -> Locale.ENGLISH
    }
}

/**
 * Creates user params.
 *
 * @return Map of user params.
 */
fun buildUserParams(userPrefs: SessionStore): Map<String, String> {
    val language = Locale.getDefault().language
    val params = hashMapOf(Pair("language", language))

    // uid is added only while a user is stored; otherwise the map holds just the language.
    if (userPrefs.user != null) {
        params["uid"] = userPrefs.numericUserId.toString()
    }

    return params
}

fun formatVersion(
    isDev: Boolean,
    resourceManager: ResourceManager,
    isFormatted: Boolean = true
): String {
    // Splitting on "-" keeps at most the first two parts, so "2.0-rc-1" would become "2.0-rc".
    val versionBuild = "1.37.1".split("-")

    val version = if (versionBuild.size > 1) {
        versionBuild[0] + "-" + versionBuild[1]
    } else {
        versionBuild[0]
    }

    // Dev builds get a fixed suffix appended after the version.
    val devPart = if (isDev) {
        ".5269"
    } else {
        ""
    }

    // With isFormatted the text is passed into the R.string.version template; otherwise the bare
    // string is returned.
    return if (isFormatted) {
        resourceManager.getFormattedString(R.string.version, version + devPart)
    } else {
        "$version$devPart"
    }
}

/** The functions above in the form their callers use: ScreenUtils.x(...). */
object ScreenUtils {
    fun logMessage(s: String) = log(s)
    fun buildSiteUrl(siteUrl: String, page: String) = com.zalvovik.screen.core.buildSiteUrl(siteUrl, page)
    fun buildPaymentUrl(apiUrl: String, sourceId: String) = com.zalvovik.screen.core.buildPaymentUrl(apiUrl, sourceId)
    fun formatDateRange(startDay: Int, endDay: Int, dateFormat: String) = com.zalvovik.screen.core.formatDateRange(startDay, endDay, dateFormat)
    fun formatDuration(totalSeconds: Int) = com.zalvovik.screen.core.formatDuration(totalSeconds)
    fun getSupportedLocale() = com.zalvovik.screen.core.getSupportedLocale()
    fun buildUserParams(userPrefs: SessionStore) = com.zalvovik.screen.core.buildUserParams(userPrefs)
    fun formatVersion(isDev: Boolean, resourceManager: ResourceManager, isFormatted: Boolean = true) =
        com.zalvovik.screen.core.formatVersion(isDev, resourceManager, isFormatted)
}
