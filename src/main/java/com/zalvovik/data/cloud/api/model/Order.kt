package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

/**
 * The order a basket belongs to: its id and where it ships. Gson leaves fields absent from the
 * response null (false and null for the flags and counts).
 */
class Order(
    @SerializedName("id") val id: String,
    @SerializedName("firstName") val firstName: String,
    @SerializedName("lastName") val lastName: String?,
    @SerializedName("email") val email: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("shipToPostcode") val shipToPostcode: String,
    @SerializedName("shipToAddress") val shipToAddress: String,
    @SerializedName("shipToCity") val shipToCity: String,
    @SerializedName("shipToCountry") val shipToCountry: String,
    @SerializedName("isOffline") val isOffline: Boolean,
    @SerializedName("itemsQuantity") val itemsQuantity: Int?
)
