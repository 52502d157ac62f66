package com.zalvovik.utils

/**
 * Returns its argument.
 */
fun <T> identity(value: T): T = value

/** identity in the form its caller uses: IdentityUtils.identity(value). */
object IdentityUtils {
    fun <T> identity(value: T): T = com.zalvovik.utils.identity(value)
}
