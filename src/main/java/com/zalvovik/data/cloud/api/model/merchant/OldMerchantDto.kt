/*
 * Gson model of a merchant that has the same keys as MerchantDto up to reviews. It has no picture,
 * hours, geo, postcode, contact or image-list fields.
 */
package com.zalvovik.data.cloud.api.model.merchant

import com.google.gson.annotations.SerializedName

/**
 * Only city and allApprovedOrder are read into differently named properties, cityName and
 * approvedOrders.
 */
data class OldMerchantDto(
    @SerializedName("id")val id: String,
    @SerializedName("storeName")val storeName: String?,
    @SerializedName("customerRating")val customerRating: Float,
    @SerializedName("ratesCount")val ratesCount: Int?,
    @SerializedName("countryName")val countryName: String?,
    @SerializedName("badges")val badges: MerchantBadgesDto?,
    @SerializedName("city")val cityName: String,
    @SerializedName("streetAddress")val streetAddress: String?,
    @SerializedName("publishedProducts")val publishedProducts: Int,
    @SerializedName("allApprovedOrder")val approvedOrders: Int?,
    @SerializedName("reviews")val reviews: Int
)
