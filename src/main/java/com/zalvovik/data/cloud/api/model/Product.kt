package com.zalvovik.data.cloud.api.model

import com.zalvovik.data.cloud.api.model.merchant.MerchantDto
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

data class Product(
    @SerializedName("id")
    val id: String,
    @SerializedName("variants")
    val variants: List<Variant>,
    @SerializedName("colorList")
    val colors: List<ColorProperty>,
    @SerializedName("sizeList")
    val sizes: List<SizeProperty>,
    @SerializedName("imageList")
    val images: List<ImageUrlTemplateDto>,
    @SerializedName("merchant")
    val merchant: MerchantDto? = null,
    @SerializedName("title")
    val title: String,
    @SerializedName("sourceTitle")
    val sourceTitle: String,
    @SerializedName("shortTitle")
    val shortTitle: String?,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("badgeList")
    val badges: List<Badge> = emptyList(),
    @SerializedName("publicSalesCount")
    val publicSalesCount: Int? = null,
    @SerializedName("minShippingTime")
    val minShippingTime: Int,
    @SerializedName("maxShippingTime")
    val maxShippingTime: Int,
    @SerializedName("dealEndDate")
    val dealEndDate: DateTime?,
    @SerializedName("rating")
    val rating: Float? = null,
    @SerializedName("ratesCount")
    val ratesCount: Int? = null,
    @SerializedName("category")
    val categories: List<ProductCategory>,
    @SerializedName("businessCategories")
    val businessCategories: List<ProductBusinessCategory> = emptyList(),
    @SerializedName("sizeChartType")
    val productTargetAudience: String? = null,
    @SerializedName("discount")
    val discount: Int = 0,
    @SerializedName("priceEuro")
    val priceEuro: Double,
    @SerializedName("msrpEuro")
    val msrpEuro: Double,
    @SerializedName("shippingCostEuro")
    val euroShippingPrice: Double,
    @SerializedName("priceLocal")
    val localPrice: LocalPriceDto,
    @SerializedName("msrpLocal")
    val localPriceWithoutDiscount: LocalPriceDto,
    @SerializedName("shippingPriceLocal")
    val localShippingPrice: LocalPriceDto,
    @SerializedName("sku")
    val sku: String,
    @SerializedName("reservationAvailable")
    val isReservationAvailable: Boolean,
    @SerializedName("qualityType")
    val qualityType: Int = 0,
    @SerializedName("bucketType")
    val bucketType: String? = null,
    @SerializedName("imageId")
    val mainImageId: String?
)
