package com.zalvovik.data.cloud.event.filter

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Filter parameters of a request for the available colors.
 * @property fromPrice lower price bound, if set
 * @property toPrice upper price bound, if set
 * @property searchQuery text search phrase
 */
data class GetAvailableColorsParameters(
	@SerializedName("fromPrice")
	val fromPrice: BigDecimal? = null,

	@SerializedName("toPrice")
	val toPrice: BigDecimal? = null,

	@SerializedName("isFreeShipping")
	val isFreeShipping: Boolean = false,

	@SerializedName("isBestseller")
	val isBestseller: Boolean = false,

	@SerializedName("isBestMerchantRating")
	val merchantRatingFlag: Boolean = false,

	@SerializedName("isBestProductRating")
	val productRatingFlag: Boolean = false,

	@SerializedName("categories")
	val categories: List<String>? = null,

	@SerializedName("q")
	val searchQuery: String? = null,

	@SerializedName("propertyName")
	val propertyName: String = "",
)
