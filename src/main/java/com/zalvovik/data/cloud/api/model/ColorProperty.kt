package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

//Объект цвета  как свойство
data class ColorProperty(
    @SerializedName("id")
    val id: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("colorList")
    val colorList: List<String>,
    @SerializedName("imageId")
    val imageId: String?
)
