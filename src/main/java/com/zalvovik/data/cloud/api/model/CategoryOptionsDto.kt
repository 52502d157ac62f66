package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

/**
 * Missing keys keep false, but an explicit JSON null still arrives as null.
 */
data class CategoryOptionsDto(
    // является ли категория бонусной
    @SerializedName("isBonus")
    val isLoyalty: Boolean? = false,

    // надо ли показывать иконку категории
    @SerializedName("showIcon")
    val showIcon: Boolean? = false
)
