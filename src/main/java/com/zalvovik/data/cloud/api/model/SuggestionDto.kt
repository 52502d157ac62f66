/*
 * Holds one search suggestion read from JSON, and its type string decides which domain value the
 * mapper in SuggestionDtoKt builds.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

data class SuggestionDto(
    @SerializedName("value")
    val value: String = "",

    @SerializedName("type")
    val type: String = "",

    @SerializedName("category_id")
    val categoryId: String = "",

    @SerializedName("category_tree")
    val categoryTree: List<SuggestionCategoryTreeDto> = listOf()

) {
    /**
     * Returns only the suggestion text, so a DTO whose value is shoes prints as shoes.
     */
    override fun toString(): String {
        return value
    }
}
