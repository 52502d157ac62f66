package com.zalvovik.domain.model

import com.zalvovik.data.cloud.api.model.Category
import java.math.BigDecimal

/**
 * The filter a product list is fetched with: search text, chosen categories, price bounds, colours
 * and the flag filters.
 */
data class FilterPayload(
    val searchQuery: String? = null,
    val categories: List<Category> = emptyList(),
    val priceFrom: BigDecimal? = null,
    val priceTo: BigDecimal? = null,
    val selectedColors: List<Tag> = emptyList(),
    val availableColors: List<Tag> = emptyList(),
    val freeShipping: Boolean = false,
    val bestseller: Boolean = false,
    val gold: Boolean = false,
    val silver: Boolean = false,
    val newProduct: Boolean = false,
    val merchantRatingFlag: Boolean = false,
    val productRatingFlag: Boolean = false
) {
    val categoryIds: List<String>
        get() = categories.map { it.id }

    /**
     * Drops every choice a chip shows (colours, categories, price, flags); the search text and the
     * colours on offer stay.
     */
    fun resetFilters() = FilterPayload(searchQuery = searchQuery, availableColors = availableColors)

    companion object
}
