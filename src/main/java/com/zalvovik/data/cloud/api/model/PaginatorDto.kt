package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

/** Paging metadata of a list response; step is the page size. */
data class PaginatorDto(
    @SerializedName("totalCount") val totalCount: Int,
    @SerializedName("totalPages") val totalPages: Int,
    @SerializedName("currentPage") val currentPage: Int,
    @SerializedName("step") val step: Int
) {
    companion object {
        @JvmField
        val EMPTY = PaginatorDto(0, 0, 0, 0)
    }
}
