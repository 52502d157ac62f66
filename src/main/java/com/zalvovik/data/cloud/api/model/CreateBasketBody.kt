/*
 * Carries one product variant to add to a basket, keyed for Gson.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

/**
 * Quantity is a string that defaults to "1"; cartType maps to the JSON key "type" and defaults to
 * "online", and byPoints defaults to false.
 */
data class CreateBasketBody(
    @SerializedName("variantId")
    val variantId: String,
    @SerializedName("quantity")
    val quantity: String = "1",
    @SerializedName("listingId")
    val listingId: String?,
    @SerializedName("bucketId")
    val bucketId: String?,
    @SerializedName("byPoints")
    val byPoints: Boolean = false,
    @SerializedName("type")
    val cartType: String = "online"
)
