/*
 * One filter value from the server: its id, display value, an optional payload string and the
 * count of matching products.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

data class FilterValueData(
    @SerializedName("id")
    val id: String,
    @SerializedName("value")
    val value: String,
    @SerializedName("payload")
    val payload: String?,
    @SerializedName("productCount")
    val productCount: Int,
)
