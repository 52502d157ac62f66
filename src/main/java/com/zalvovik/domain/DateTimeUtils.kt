@file:JvmName("DateTimeUtils")

package com.zalvovik.domain

/**
 * Integer division truncates toward zero, so 129,600,000 ms (one and a half days) gives 1.
 */
fun millisToDays(millis: Long): Long = millis / (1000 * 60 * 60 * 24)

fun toDateTime(millis: Long): org.joda.time.DateTime = org.joda.time.DateTime(millis)
