package com.zalvovik.data.cloud.api.model.wishlist

import com.zalvovik.data.cloud.api.model.ImageUrlTemplateDto
import com.zalvovik.data.cloud.api.model.LocalPriceDto
import com.zalvovik.data.cloud.api.model.ProductBusinessCategory
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

data class WishlistProductDto(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("dealEndDate") val dealEndDate: DateTime?,
    @SerializedName("priceEuro") val priceEuro: Double,
    @SerializedName("category") val categories: List<String>,
    @SerializedName("businessCategories") val businessCategories: List<ProductBusinessCategory> = emptyList(),
    @SerializedName("priceLocal") val localPrice: LocalPriceDto?,
    @SerializedName("pricePoints") val priceInPoints: Int,
    @SerializedName("image") val image: ImageUrlTemplateDto?
)
