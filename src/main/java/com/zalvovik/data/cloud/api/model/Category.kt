/*
 * Holds one catalog category as Gson reads it from JSON, with each property bound to its JSON key
 * through @SerializedName.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

/**
 * Two property names differ from their keys: color reads colorHexCode and textHexColor reads
 * textColorHexCode. Nested categories arrive through items as further Category values, so one
 * category can carry a whole subtree, while parents holds Parents entries. The defaults (empty
 * strings, zero counts, empty lists and a new CategorySettingDto for setting) apply when Kotlin
 * code calls the constructor without those arguments.
 */
data class Category(
        @SerializedName("id")
        val id: String = "",
        @SerializedName("title")
        val title: String = "",
        @SerializedName("active")
        val active: Boolean = false,
        @SerializedName("description")
        val description: String? = null,
        @SerializedName("status")
        val status: String? = null,
        @SerializedName("sort")
        val sort: Int = 0,
        @SerializedName("logoId")
        val logoId: String? = null,
        @SerializedName("logoUrl")
        val logoUrl: String? = null,
        @SerializedName("logo")
        val logo: ImageUrlTemplateDto? = null,
        @SerializedName("showMenu")
        val showMenu: Boolean = false,
        @SerializedName("sourceTitle")
        val sourceTitle: String = "",
        @SerializedName("count")
        val count: Int = 0,
        @SerializedName("items")
        val items: List<Category> = emptyList(),
        @SerializedName("parents")
        val parents: List<Parents> = emptyList(),
        @SerializedName("tags")
        val tags: List<String> = emptyList(),
        @SerializedName("colorHexCode")
        val color: String? = null,
        @SerializedName("setting")
        val setting: CategorySettingDto? = CategorySettingDto(),
        @SerializedName("textColorHexCode")
        val textHexColor: String? = null)
