/*
 * Holds one page of items with totals; the private page position and step still count in equality
 * and copy.
 */
package com.zalvovik.domain.model

data class Paginator<T>(
    val items: List<T>,
    val totalCount: Int,
    val totalPages: Int,
    private val currentPage: Int,
    private val step: Int
)
