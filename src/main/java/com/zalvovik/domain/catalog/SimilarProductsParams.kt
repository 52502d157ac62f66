/*
 * Carries the search arguments; only businessCategoryId may be null.
 */
package com.zalvovik.domain.catalog

data class SimilarProductsParams(
    val exclude: String,
    val query: String,
    val businessCategoryId: String?,
    val perPage: Int,
    val page: Int,
)
