/*
 * Reads styled attributes with -1 as the default and turns that default into null, so a missing
 * attribute reads as null. The object forwards three of the four readers.
 */
package com.zalvovik.utils

import android.content.res.TypedArray

fun TypedArray.getColorOrNull(index: Int): Int? {
    // A color that really is -1, the int for opaque white 0xFFFFFFFF, also comes back as null.
    val value = getColor(index, -1)
    if (value == -1) {
        return null
    }
    return value
}

fun TypedArray.getFloatOrNull(index: Int): Float? {
    val value = getFloat(index, -1f)
    if (value == -1f) {
        return null
    }
    return value
}

fun TypedArray.getResourceIdOrNull(index: Int): Int? {
    val value = getResourceId(index, -1)
    if (value == -1) {
        return null
    }
    return value
}

fun TypedArray.getDimensionOrNull(index: Int): Float? {
    val value = getDimension(index, -1f)
    if (value == -1f) {
        return null
    }
    return value
}

/** The functions above in the form their callers use: TypedArrayUtils.x(typedArray, index). */
object TypedArrayUtils {
    fun getColorOrNull(array: TypedArray, index: Int) = array.getColorOrNull(index)
    fun getResourceIdOrNull(array: TypedArray, index: Int) = array.getResourceIdOrNull(index)
    fun getDimensionOrNull(array: TypedArray, index: Int) = array.getDimensionOrNull(index)
}
