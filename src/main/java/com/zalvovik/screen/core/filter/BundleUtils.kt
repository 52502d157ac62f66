package com.zalvovik.screen.core.filter

import android.os.Bundle

/**
 * Because [Bundle.getInt] can't differentiate between not existing key and mapped -1 value
 */
fun Bundle.getIntOrNull(key: String): Int? {
    // A missing key and a stored -1 both come back as null, matching putIntOrMinusOne.
    val existing = getInt(key, -1)
    return existing.takeIf { it != -1 }
}

/**
 * Because [Bundle.getBoolean] can't differentiate between not existing key and mapped false value
 */
fun Bundle.getBooleanOrNull(key: String): Boolean? {
    return if (containsKey(key)) {
        getBoolean(key)
    } else {
        null
    }
}

/** The helpers above for Java-style callers: BundleUtils.getBooleanOrNull(args, key). */
object BundleUtils {
    fun getBooleanOrNull(bundle: Bundle, key: String): Boolean? = bundle.getBooleanOrNull(key)
}
