/*
 * Merchant summary with id, store name, Float rating and an image taken from the imageForTop JSON
 * key.
 */
package com.zalvovik.data.cloud.api.model.merchant

import com.zalvovik.data.cloud.api.model.ImageUrlTemplateDto
import com.google.gson.annotations.SerializedName

data class TopMerchantDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("storeName")
    val storeName: String,
    @SerializedName("rating")
    val rating: Float,
    @SerializedName("imageForTop")
    val image: ImageUrlTemplateDto,
)
