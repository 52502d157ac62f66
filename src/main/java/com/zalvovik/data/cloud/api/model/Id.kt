/*
 * Gson model of a JSON object that holds nothing but a string id.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

data class Id(
    @SerializedName("id")
    val id: String
)
