/*
 * Converts Joda DateTime values to and from JSON strings for Gson, using one shared pattern in
 * both directions. When reading, a blank string gives null. When writing, null becomes an empty
 * string, so that output reads back as null.
 */
package com.zalvovik.data.cloud.api.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import java.lang.reflect.Type

class DateTimeDeserializer : JsonDeserializer<DateTime?>, JsonSerializer<DateTime?> {

    @Throws(JsonParseException::class)
    override fun deserialize(je: JsonElement, type: Type, jdc: JsonDeserializationContext): DateTime? {
        val primitive: JsonPrimitive = je.asJsonPrimitive
        if (primitive.isJsonNull) {
            return null
        }
        val dateAsString = je.asString
        return if (dateAsString.isBlank()) {
            null
        } else {
            // A string that doesn't match the pattern makes Joda throw IllegalArgumentException,
            // not JsonParseException.
            formatter.parseDateTime(dateAsString)
        }
    }

    override fun serialize(src: DateTime?, typeOfSrc: Type, context: JsonSerializationContext): JsonPrimitive =
        JsonPrimitive(if (src == null) "" else formatter.print(src))

    companion object {
        // Whole seconds only, no fraction, and Z writes the zone offset with no colon, such as
        // +0100.
        private val formatter: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")
    }
}
