package com.zalvovik.data.cloud.event.filter

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * The listing request: filter fields, tags or search words in q, page p and sort order.
 */
data class FeedGenderBody(
    @SerializedName("categoryIds") val categoryIds: List<String>? = null,
    @SerializedName("priceFrom") val priceFrom: BigDecimal? = null,
    @SerializedName("priceTo") val priceTo: BigDecimal? = null,
    @SerializedName("colors") val colors: List<String>? = null,
    @SerializedName("freeShipping") val freeShipping: Boolean? = null,
    @SerializedName("bestseller") val bestseller: Boolean? = null,
    @SerializedName("gold") val gold: Boolean? = null,
    @SerializedName("silver") val silver: Boolean? = null,
    @SerializedName("newProduct") val newProduct: Boolean? = null,
    @SerializedName("merchantRatingFlag") val merchantRatingFlag: Boolean? = null,
    @SerializedName("productRatingFlag") val productRatingFlag: Boolean? = null,
    @SerializedName("tags") val tags: List<String>? = null,
    @SerializedName("p") val p: Int? = null,
    @SerializedName("isTotalEnabled") val isTotalEnabled: Boolean? = null,
    @SerializedName("entityId") val entityId: String? = null,
    @SerializedName("q") val q: List<String>? = null,
    @SerializedName("order") val order: String? = null,
    @SerializedName("sortDir") val sortDir: String? = null,
    @SerializedName("currencyUpdatedAt") val currencyUpdatedAt: Long? = null
)
