package com.zalvovik.domain

import org.joda.time.DateTime
import java.util.concurrent.TimeUnit

object DateTimeUtils {

    fun toDateTime(millis: Long): DateTime = DateTime(millis)

    /** Whole days in the given span: 47 hours count as 1. */
    fun millisToDays(millis: Long): Long = TimeUnit.MILLISECONDS.toDays(millis)
}
