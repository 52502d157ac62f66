package com.zalvovik.data.cloud.event.filter

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/** Body of the filter-properties request. */
data class ProductFilterParameters(
    @SerializedName("fromPrice") val priceFrom: BigDecimal?,
    @SerializedName("toPrice") val priceTo: BigDecimal?,
    @SerializedName("isFreeShipping") val freeShipping: Boolean,
    @SerializedName("isBestseller") val bestseller: Boolean,
    @SerializedName("isBestMerchantRating") val merchantRatingFlag: Boolean,
    @SerializedName("isBestProductRating") val productRatingFlag: Boolean,
    @SerializedName("categories") val categoryIds: List<String>?,
    @SerializedName("q") val searchQuery: String?,
    @SerializedName("propertyName") val propertyName: String = ""
)
