package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

/**
 * Page metadata that the backend sends beside a listed answer. step is the page size.
 */
data class PaginatorDto(
    @SerializedName("totalCount") val totalCount: Int,
    @SerializedName("totalPages") val totalPages: Int,
    @SerializedName("currentPage") val currentPage: Int,
    @SerializedName("step") val step: Int
) {
    companion object {
        val EMPTY = PaginatorDto(0, 0, 0, 0)
    }
}
