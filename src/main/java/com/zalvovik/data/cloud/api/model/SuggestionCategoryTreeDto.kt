/*
 * Holds one entry of a suggestion's category_tree, with the JSON key category_id mapped to id.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

data class SuggestionCategoryTreeDto(
    @SerializedName("category_id")
    val id: String = "",
    @SerializedName("value")
    val value: String = ""
)
