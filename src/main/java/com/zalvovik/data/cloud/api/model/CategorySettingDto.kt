/*
 * Holds a category's options, defaulting to a fresh CategoryOptionsDto when constructed in Kotlin.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

data class CategorySettingDto(
    @SerializedName("options")
    val options: CategoryOptionsDto? = CategoryOptionsDto()
)
