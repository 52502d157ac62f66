/*
 * Groups the inputs of one paged recommendation search.
 */
package com.zalvovik.domain.catalog

class SearchRequest(
    val originalProductId: String,
    val query: String,
    val filterValue: String?,
    val page: Int,
    val limit: Int,
    val type: RecommendationType
)
