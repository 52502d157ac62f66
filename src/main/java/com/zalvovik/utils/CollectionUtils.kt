/*
 * Small collection helpers: joining items with commas, and putting a map entry only when its value
 * is non-null.
 */
package com.zalvovik.utils

fun <T> List<T>.joinWithCommas(): String {
    val result = StringBuilder("")

    for (i in this) {
        if (result.isNotBlank()) {
            result.append(",")
        }
        result.append(i)
    }

    return result.toString()
}

/**
 * A null value leaves the map unchanged, and any existing entry for the key stays.
 */
fun <K, V : Any> MutableMap<K, V>.putIfNotNull(key: K, value: V?) {
    value?.let { this[key] = it }
}

/** joinWithCommas in the form its caller uses: CollectionUtils.joinWithCommas(list). */
object CollectionUtils {
    fun <T> joinWithCommas(list: List<T>) = list.joinWithCommas()
}
