/*
 * Holds a reduced feed item for Gson parsing, with only the id, title, image, prices, discount,
 * deal end and meta.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

import org.joda.time.DateTime
/**
 * Unlike FeedItemDto, prices and discount here are nullable, and the image uses Image rather than
 * ImageUrlTemplateDto.
 */
class FeedItemLightDto(
    @field:SerializedName("dealEndDate")
    val dealEndDate: DateTime?,
    @field:SerializedName("id")
    val id: String,
    @field:SerializedName("title")
    val title: String,
    @field:SerializedName("image")
    val image: Image?,
    @field:SerializedName("priceLocal")
    val localPrice: LocalPriceDto?,
    @field:SerializedName("msrpLocal")
    val msrpLocal: LocalPriceDto?,
    @field:SerializedName("discount")
    val discount: Int?,
    @field:SerializedName("meta")
    val meta: FeedItemMetaDto?
)
