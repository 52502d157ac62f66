/*
 * Holds a single search tag read from the JSON key value.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

data class SearchTagDto(
    @SerializedName("value")
    val value: String
)
