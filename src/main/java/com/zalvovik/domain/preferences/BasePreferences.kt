/*
 * Wraps one private SharedPreferences file with typed read and write helpers that encode missing
 * values as sentinels. Subclasses build their keys with prefixKey and also read and write prefs
 * directly.
 */
package com.zalvovik.domain.preferences

import android.content.Context
import android.content.SharedPreferences
import org.joda.time.DateTime
open class BasePreferences(private val context: Context) {

	/**
	 * The initializer is lazy so that prefsName, declared below, is already set when the file is
	 * first opened; an eager initializer would run first, in declaration order.
	 */
	protected val prefs: SharedPreferences by lazy {
		context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
	}

	/**
	 * For package name a.b and key x, this gives a.b.x.
	 */
	protected fun prefixKey(key: String) = "${context.packageName}." + key

	private val prefsName = "fm_settings"

	// -1 is stored in place of a missing numeric or date value
	fun getLong2(key: String): Long? = prefs.getLong(key, -1).let { if (it == -1L) null else it }

	fun putLong2(key: String, value: Long?) = if (value != null) prefs.edit().putLong(key, value).apply() else prefs.edit().putLong(key, -1).apply()

	fun getInt2(key: String): Int? = prefs.getInt(key, -1).let { if (it == -1) null else it }

	fun putInt2(key: String, value: Int?) = if (value != null) prefs.edit().putInt(key, value).apply() else prefs.edit().putInt(key, -1).apply()

	fun putDateTime(key: String, value: DateTime?) =
					prefs.edit().putLong(key, value?.millis ?: -1).apply()

	/**
	 * Stored millis become a DateTime in the default time zone.
	 */
	fun getDateTime(key: String) = prefs.getLong(key, -1).let { if (it == -1L) null else DateTime().withMillis(it) }

	fun getBooleanDefaultTrue(key: String): Boolean = prefs.getBoolean(key, true)

	fun getBoolean2(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

	fun putBoolean2(key: String, value: Boolean) {
		prefs.edit().putBoolean(key, value).apply()
	}

	// Blank strings are stored as null
	fun putString4(key: String, value: String?) = prefs.edit().putString(key, value.takeIf { !it.isNullOrBlank() }).apply()

	/**
	 * Returns null when the key is absent, including after putString4 was given a blank value.
	 */
	fun getString2(key: String) = prefs.getString(key, null)


}
