package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

import org.joda.time.DateTime

/**
 * Callers must handle null for totalConfirmedOrders, lastPurchaseDate and feedAbGroup. feedAbGroup
 * is read from the JSON key "group", so renaming the property leaves the wire name unchanged.
 */
data class UserProperties(
        @SerializedName("totalAddressesSaved") val totalAddressesSaved: Int,
        @SerializedName("addressAdded") val addressAdded: Boolean,
        @SerializedName("totalOrders") val totalOrders: Int,
        @SerializedName("totalConfirmedOrders") val totalConfirmedOrders: Int?,
        @SerializedName("totalRevenueSpend") val totalRevenueSpend: Float,
        @SerializedName("lastPurchaseDate") val lastPurchaseDate: DateTime?,
        @SerializedName("categoriesPurchased") val categoriesPurchased: String,
        @SerializedName("totalWishlistItems") val totalWishlistItems: Int,
        @SerializedName("wishlistedItemCategory") val wishlistedItemCategory: String,
        @SerializedName("totalWishlistPrice") val totalWishlistPrice: Float,
        @SerializedName("promotionsPurchased") val promotionsPurchased: Int,
        @SerializedName("group") val feedAbGroup: String?
)
