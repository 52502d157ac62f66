/*
 * Persists one access token in SharedPreferences as five separate keys and rebuilds it on load.
 * saveToken and clearToken each write all five keys in a single editor, committed asynchronously
 * with apply. Clearing writes nulls, -1 and false, which loadToken then reads as no token.
 */
package com.zalvovik.utils.storage

import android.content.SharedPreferences
import com.zalvovik.domain.Optional
import com.zalvovik.domain.model.AccessToken
import com.zalvovik.domain.model.LoginType

object AccessTokenPrefs {

    /**
     * Changing any of these key strings leaves values already saved unreadable.
     */
    private const val KEY_ID = "AccessToken.id"
    private const val KEY_TYPE = "AccessToken.type"
    private const val KEY_VALID_UNTIL = "AccessToken.validUntilMillis"
    private const val KEY_USER_JUST_CREATED = "AccessToken.keyIsUserJustCreated"
    private const val KEY_REFRESH_TOKEN = "AccessToken.getAccessToken"

    fun loadToken(prefs: SharedPreferences): Optional<AccessToken> {
        val token = prefs.getString(KEY_ID, null)
        val typeStr = prefs.getString(KEY_TYPE, null)
        val validUntilMillis = prefs.getLong(KEY_VALID_UNTIL, -1)
        val userJustCreated = prefs.getBoolean(KEY_USER_JUST_CREATED, false)
        val refreshToken =  prefs.getString(KEY_REFRESH_TOKEN, null)

        // Id, type and expiry are required. The user-created flag falls back to false, and the
        // refresh token may stay null.
        if (token == null || typeStr == null || validUntilMillis == -1L) {
            return Optional.None
        }

        // LoginType.valueOf throws IllegalArgumentException if the stored type matches no enum
        // constant; the name written by saveToken reads back.
        return Optional.Some(
            AccessToken(
                token,
                validUntilMillis,
                LoginType.valueOf(typeStr),
                userJustCreated,
                refreshToken
            )
        )
    }

    fun clearToken(prefs: SharedPreferences) {
        prefs
            .edit()
            .putString(KEY_ID, null)
            .putLong(KEY_VALID_UNTIL, -1)
            .putString(KEY_TYPE, null)
            .putBoolean(KEY_USER_JUST_CREATED, false)
            .putString(KEY_REFRESH_TOKEN, null)
            .apply()
    }

    fun saveToken(
        token: AccessToken,
        prefs: SharedPreferences
    ) {
        prefs
            .edit()
            .putString(KEY_ID, token.token)
            .putLong(KEY_VALID_UNTIL, token.validUntilMillis)
            .putString(KEY_TYPE, token.tokenType.name)
            .putBoolean(KEY_USER_JUST_CREATED, token.isUserJustCreated)
            .putString(KEY_REFRESH_TOKEN, token.refreshToken)
            .apply()
    }
}
