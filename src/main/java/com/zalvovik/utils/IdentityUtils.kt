package com.zalvovik.utils

/**
 * Returns its argument.
 */
fun <T> identity(value: T): T = value
