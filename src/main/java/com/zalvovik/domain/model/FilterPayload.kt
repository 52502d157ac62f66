package com.zalvovik.domain.model

import java.math.BigDecimal

/**
 * The filter a product list is fetched with: search text, chosen categories, price bounds, colours
 * and the flag filters.
 */
data class FilterPayload(
    val searchQuery: String? = null,
    val categories: Set<CategoryData> = emptySet(),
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
    /** True when any category, price bound, colour or flag is chosen; the search text and the available colours don't count. */
    val isFiltered: Boolean
        get() = categories.isNotEmpty() || priceFrom != null || priceTo != null || selectedColors.isNotEmpty() ||
            freeShipping || bestseller || gold || silver || newProduct || merchantRatingFlag || productRatingFlag

    /** True when nothing is filtered and there is no search text either. */
    val isReset: Boolean
        get() = !isFiltered && searchQuery.isNullOrEmpty()

    /** The flags under the names the chips read. */
    val isBestseller: Boolean get() = bestseller
    val isGold: Boolean get() = gold
    val isSilver: Boolean get() = silver
    val isNewProduct: Boolean get() = newProduct
    val isFreeShipping: Boolean get() = freeShipping
    val isMerchantRatingFlag: Boolean get() = merchantRatingFlag
    val isProductRatingFlag: Boolean get() = productRatingFlag

    val categoryIds: List<String>
        get() = categories.map { it.id }

    /**
     * Drops every choice a chip shows (colours, categories, price, flags); the search text and the
     * colours on offer stay.
     */
    fun resetFilters() = FilterPayload(searchQuery = searchQuery, availableColors = availableColors)

    companion object
}
