/*
 * Typed badge; Gson decodes its Any payload into generic maps, lists or primitives.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

data class Badge(
    @SerializedName("type") val type: String = "",
    @SerializedName("payload") val payload: Any
)
