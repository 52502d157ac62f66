/*
 * Product shown in a banner, with image template, local price and integer discount; JSON msrpLocal
 * maps to withoutDiscountPrice and shippingPriceLocal to localShippingPrice, both nullable along
 * with meta.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

data class BannerProductDto(
    @SerializedName("id") val id: String,
    @SerializedName("image") val image: ImageUrlTemplateDto,
    @SerializedName("priceLocal") val priceLocal: LocalPriceDto,
    @SerializedName("msrpLocal") val withoutDiscountPrice: LocalPriceDto?,
    @SerializedName("discount") val discount: Int,
    @SerializedName("title") val title: String,
    @SerializedName("shippingPriceLocal") val localShippingPrice: LocalPriceDto?,
    @SerializedName("meta") val meta: FeedItemMetaDto?
)
