/*
 * Wraps the suggestion list under the JSON key data, and items may be null.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

data class SuggestionEnvelope(
    @SerializedName("data")
    val items: List<SuggestionDto>?
)
