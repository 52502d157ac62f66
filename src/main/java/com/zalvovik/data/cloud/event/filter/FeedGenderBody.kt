package com.zalvovik.data.cloud.event.filter

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/** Body of the feed request: the filter, with colours sent as keys. */
data class FeedGenderBody(
    @SerializedName("categories") val categoryIds: List<String>,
    @SerializedName("fromPrice") val priceFrom: BigDecimal?,
    @SerializedName("toPrice") val priceTo: BigDecimal?,
    @SerializedName("colors") val colors: List<String>,
    @SerializedName("isFreeShipping") val freeShipping: Boolean,
    @SerializedName("isBestseller") val bestseller: Boolean,
    @SerializedName("isGold") val gold: Boolean,
    @SerializedName("isSilver") val silver: Boolean,
    @SerializedName("isNew") val newProduct: Boolean,
    @SerializedName("isBestMerchantRating") val merchantRatingFlag: Boolean,
    @SerializedName("isBestProductRating") val productRatingFlag: Boolean
)
