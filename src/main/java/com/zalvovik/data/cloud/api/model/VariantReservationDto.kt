/*
 * Describes a reserved variant from the API: its id, an optional title, product id and EAN, a list
 * of Props and an image template.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

data class VariantReservationDto(
        @SerializedName("id")
        val id: String,

        @SerializedName("title")
        val title: String?,

        @SerializedName("productId")
        val productId: String?,

        @SerializedName("ean")
        val ean: String?,

        @SerializedName("properties")
        val properties: List<Props>,

        @SerializedName("image")
        val image: ImageUrlTemplateDto
)
