/*
 * Holds one feed item parsed from JSON by Gson, with its prices, rating, badges, image data and
 * deal timing. Each @field: target puts the key name on the backing field, which is where Gson
 * reads it by reflection. Nested prices, the image template and meta are parsed by their own
 * classes.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

import org.joda.time.DateTime
/**
 * Several properties differ from their JSON keys: badgeList becomes badges, msrpLocal becomes
 * localPriceWithoutDiscount and pricePoints becomes priceInPoints. To match a different key,
 * change the SerializedName string, not the property. The image can arrive as a plain imageUrl, as
 * an image template, or as neither.
 */
data class FeedItemDto(
    @field:SerializedName("objectId")
    val objectId: String,
    @field:SerializedName("dealEndDate")
    val dealEndDate: DateTime? = null,
    @field:SerializedName("id")
    val id: String,
    @field:SerializedName("active")
    val active: Boolean,
    @field:SerializedName("title")
    val title: String,
    @field:SerializedName("sourceTitle")
    val sourceTitle: String,
    @field:SerializedName("merchantId")
    val merchantId: String,
    @field:SerializedName("imageUrl")
    val imageUrl: String? = null,
    @field:SerializedName("image")
    val image: ImageUrlTemplateDto? = null,
    @field:SerializedName("quantity")
    val quantity: Int,
    @field:SerializedName("discount")
    val discount: Int,
    @field:SerializedName("from")
    val from: Boolean? = null,
    @field:SerializedName("shortTitle")
    val shortTitle: String? = null,
    @field:SerializedName("status")
    val status: String,
    @field:SerializedName("countReviews")
    val countReviews: Int? = null,
    @field:SerializedName("isBestseller")
    val isBestseller: Boolean,
    @field:SerializedName("productRating")
    val productRating: Float? = null,
    @field:SerializedName("badgeList")
    val badges: List<Badge>? = null,
    @field:SerializedName("priceLocal")
    val localPrice: LocalPriceDto,
    @field:SerializedName("msrpLocal")
    val localPriceWithoutDiscount: LocalPriceDto? = null,
    @field:SerializedName("shippingPriceLocal")
    val localShippingPrice: LocalPriceDto,
    @field:SerializedName("meta")
    val meta: FeedItemMetaDto?,
    @field:SerializedName("pricePoints")
    val priceInPoints: Double? = null,
    @field:SerializedName("qualityType")
    val qualityType: Int = 0,
    @field:SerializedName("bucketType")
    val bucketType: String? = null
)
