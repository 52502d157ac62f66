/*
 * Stores a User as one SharedPreferences entry per field and rebuilds it, with the stored id
 * deciding whether a user exists. putUser and clearUser both write into an editor the caller
 * passes in. clearUser applies its own changes, but putUser leaves committing to the caller, so
 * its values are not saved until apply or commit is called on that editor.
 */
package com.zalvovik.utils.userprefs

import android.content.SharedPreferences
import com.zalvovik.data.cloud.api.model.User

/**
 * Each field has its own key, and getUser, putUser and clearUser must use the same set; renaming a
 * key leaves older stored values unread.
 */
private const val KEY_ID = "User.id"
private const val KEY_FUSER = "User.fuser"
private const val KEY_ACTIVE = "User.isActive"
private const val KEY_EMAIL = "User.email"
private const val KEY_AVATAR_URL = "User.avatarUrl"
private const val KEY_FIRST_NAME = "User.firstName"
private const val KEY_LAST_NAME = "User.lastName"
private const val KEY_EMAIL_CONFIRM = "User.emailConfirm"
private const val KEY_PHONE_CONFIRM = "User.phoneConfirm"
private const val KEY_TERM_CONFIRM = "User.termConfirm"
private const val KEY_PAYMENT_INFO_CONFIRM = "User.paymentInfoConfirm"
private const val KEY_LANGUAGE = "User.language"
private const val KEY_FACEBOOK_ID = "User.facebookId"
private const val KEY_GOOGLE_ID = "User.googleId"
private const val KEY_OK_ID = "User.okId"


fun getUser(prefs: SharedPreferences): User? {
    val userId = prefs.getString(KEY_ID, null)
    // A null, empty or whitespace-only id means no user is stored, which is the state clearUser
    // leaves behind.
    return if (userId.isNullOrBlank()) {
        null
    } else {
        // Missing string fields fall back to fixed defaults, with language falling back to "en".
        // Active falls back to true, and the confirmation flags fall back to false.
        val fUser = prefs.getString(KEY_FUSER, "")
        val isActive = prefs.getBoolean(KEY_ACTIVE, true)
        val email = prefs.getString(KEY_EMAIL, "")
        val avatarUrl = prefs.getString(KEY_AVATAR_URL, "")
        val firstName = prefs.getString(KEY_FIRST_NAME, "")
        val lastName = prefs.getString(KEY_LAST_NAME, "")
        val emailConfirm = prefs.getBoolean(KEY_EMAIL_CONFIRM, false)
        val phoneConfirm = prefs.getBoolean(KEY_PHONE_CONFIRM, false)
        val termConfirm = prefs.getBoolean(KEY_TERM_CONFIRM, false)
        val paymentInfoConfirm = prefs.getBoolean(KEY_PAYMENT_INFO_CONFIRM, false)
        val language = prefs.getString(KEY_LANGUAGE, "en")
        val facebookId = prefs.getString(KEY_FACEBOOK_ID, "")
        val googleId = prefs.getString(KEY_GOOGLE_ID, "")
        val okId = prefs.getString(KEY_OK_ID, "")

        // The id is read again here rather than reusing userId. Both come from the same key, and
        // in this branch it is not blank.
        return User(
            id = prefs.getString(KEY_ID, null),
            fuser = fUser,
            active = isActive,
            email = email,
            avatarUrl = avatarUrl,
            firstName = firstName,
            lastName = lastName,
            emailConfirm = emailConfirm,
            phoneConfirm = phoneConfirm,
            termConfirm = termConfirm,
            language = language,
            paymentInfoConfirm = paymentInfoConfirm,
            facebookId = facebookId,
            googleId = googleId,
            okId = okId
        )
    }
}

fun User.putUser(
    prefsEditor: SharedPreferences.Editor
) {
    // A null string field removes its key, so a later getUser returns that field's default instead
    // of null.
    prefsEditor.putString(KEY_ID, id)
        .putString(KEY_FUSER, fuser)
        .putBoolean(KEY_ACTIVE, active)
        .putString(KEY_EMAIL, email)
        .putString(KEY_AVATAR_URL, avatarUrl)
        .putString(KEY_FIRST_NAME, firstName)
        .putString(KEY_LAST_NAME, lastName)
        .putBoolean(KEY_EMAIL_CONFIRM, emailConfirm)
        .putBoolean(KEY_PHONE_CONFIRM, phoneConfirm)
        .putBoolean(KEY_TERM_CONFIRM, termConfirm)
        .putBoolean(KEY_PAYMENT_INFO_CONFIRM, paymentInfoConfirm)
        .putString(KEY_LANGUAGE, language)
        .putString(KEY_FACEBOOK_ID, facebookId)
        .putString(KEY_GOOGLE_ID, googleId)
        .putString(KEY_OK_ID, okId)
}

fun clearUser(prefsEditor: SharedPreferences.Editor) {
    // Nulls remove the string keys, so a later getUser finds no id and returns null; the booleans
    // are set to false rather than removed.
    prefsEditor.putString(KEY_ID, null)
        .putString(KEY_FUSER, null)
        .putBoolean(KEY_ACTIVE, false)
        .putString(KEY_EMAIL, null)
        .putString(KEY_AVATAR_URL, null)
        .putString(KEY_FIRST_NAME, null)
        .putString(KEY_LAST_NAME, null)
        .putBoolean(KEY_EMAIL_CONFIRM, false)
        .putBoolean(KEY_PHONE_CONFIRM, false)
        .putBoolean(KEY_TERM_CONFIRM, false)
        .putBoolean(KEY_PAYMENT_INFO_CONFIRM, false)
        .putString(KEY_LANGUAGE, null)
        .putString(KEY_FACEBOOK_ID, null)
        .putString(KEY_GOOGLE_ID, null)
        .putString(KEY_OK_ID, null)
        .apply()
}
