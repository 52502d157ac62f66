/*
 * Maps enums that carry a string value to and from JSON by that value, not by constant name.
 */
package com.zalvovik.data.cloud.api.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class EnumByValueAdapter<T> : JsonDeserializer<T>, JsonSerializer<T> where T : Enum<T>, T : EnumValue {
    /**
     * Built on the first read from the runtime enum type and reused after that. If two constants
     * share a value, the later one wins.
     */
    private var valueMap: Map<String, T>? = null

    override fun deserialize(json: JsonElement, type: Type, context: JsonDeserializationContext): T? {
        if (valueMap == null) {
            // The cast works only when Gson passes the enum class itself as the type.
            val enumConstants: Array<T> = (type as Class<T>).enumConstants
            valueMap = enumConstants.associateBy { it.value }
        }
        // Unknown strings give null instead of an error.
        return valueMap!![json.asString]
    }

    override fun serialize(src: T, type: Type, context: JsonSerializationContext): JsonElement = JsonPrimitive(src.value)
}
