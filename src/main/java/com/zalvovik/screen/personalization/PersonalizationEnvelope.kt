/*
 * Gson wrapper around a personalization response, with meta and data deserialized from JSON.
 * Equality and hashing are value-based over both fields, so envelopes with equal meta and data
 * compare equal.
 */
package com.zalvovik.screen.personalization

import com.zalvovik.data.cloud.api.model.Meta
import com.google.gson.annotations.SerializedName

class PersonalizationEnvelope {

    @SerializedName("meta")
    private var meta: Meta? = null

    @SerializedName("data")
    var data: PersonalizationResponse? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PersonalizationEnvelope) return false

        if (meta != other.meta) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field contributes 0 before the 31 multiplier is applied.
        var result = meta?.hashCode() ?: 0
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PersonalizationEnvelope(meta=$meta, data=$data)"
    }
}
