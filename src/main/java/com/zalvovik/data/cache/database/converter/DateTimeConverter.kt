package com.zalvovik.data.cache.database.converter

import org.joda.time.DateTime

class DateTimeConverter {

    /**
     * Joda treats a null instant as now, so null gives the current time, not null.
     */
    fun toDateTime(value: Long?): DateTime {
        return DateTime(value)
    }

    fun fromDateTime(value: DateTime?): Long? {
        return value?.millis
    }
}
