/*
 * Typed key-value accessors in which a null Long, Int or DateTime is stored as -1, and a blank
 * string leaves the key absent.
 */
package com.zalvovik.domain.preferences

import org.joda.time.DateTime
interface TypedPreferences {

	fun getLong2(key: String): Long?
	fun putLong2(key: String, value: Long?)
	fun getInt2(key: String): Int?
	fun putInt2(key: String, value: Int?)
	fun putDateTime(key: String, value: DateTime?)
	fun getDateTime(key: String): DateTime?
	fun getBooleanDefaultTrue(key: String): Boolean
	fun getString2(key: String): String?
	fun putBoolean2(key: String, value: Boolean)
	fun putString4(key: String, value: String?)

}
