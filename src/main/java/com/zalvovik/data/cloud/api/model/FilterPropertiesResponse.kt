/*
 * Gson response wrapper that pairs the list of filter values with its Meta block.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

data class FilterPropertiesResponse(
    @SerializedName("data")
    val data: List<FilterValueData>,
    @SerializedName("meta")
    val meta: Meta,
)
