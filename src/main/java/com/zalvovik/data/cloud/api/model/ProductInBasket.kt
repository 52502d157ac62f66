package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * Not every parameter has a default, so Gson builds this without running the constructor. The
 * defaults below, emptyList() included, apply only to Kotlin callers. Keys absent from the JSON
 * leave fields null, false or zero. JSON key "category" fills categories.
 */
data class ProductInBasket(
    @SerializedName("id") val id: String,
    @SerializedName("dealEndDate") val dealEndDate: DateTime? = null,
    @SerializedName("active") val active: Boolean,
    @SerializedName("merchantId") val merchantId: String,
    @SerializedName("categoryId") val categoryId: String? = null,
    @SerializedName("category") val categories: List<Category>,
    @SerializedName("brandId") val brandId: String,
    @SerializedName("sku") val sku: String,
    @SerializedName("imageUrl") val imageUrl: String,
    @SerializedName("price") val price: Double,
    @SerializedName("priceDiscount") val priceDiscount: Double? = null,
    @SerializedName("priceDiscountEuro") val priceDiscountEuro: Double? = null,
    @SerializedName("msrp") val msrp: Double,
    @SerializedName("discount") val discount: Int? = null,
    @SerializedName("title") val title: String,
    @SerializedName("isBestseller") val isBestseller: Boolean,
    @SerializedName("isCompetitorBestseller") val isCompetitorBestseller: Boolean,
    @SerializedName("businessCategories") val businessCategories: List<ProductBusinessCategory> = emptyList()
)
