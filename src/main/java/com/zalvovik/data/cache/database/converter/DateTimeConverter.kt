package com.zalvovik.data.cache.database.converter

import org.joda.time.DateTime

class DateTimeConverter {

    /**
     * A null timestamp gives null; Joda would read a null instant as now.
     */
    fun toDateTime(value: Long?): DateTime? {
        return value?.let { DateTime(it) }
    }

    fun fromDateTime(value: DateTime?): Long? {
        return value?.millis
    }
}
