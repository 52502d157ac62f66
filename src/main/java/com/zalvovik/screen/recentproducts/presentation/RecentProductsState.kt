/*
 * Immutable snapshot of recent-products paging, with loaded items held per page number.
 */
package com.zalvovik.screen.recentproducts.presentation

import com.zalvovik.screen.core.feed.ProductItem
import java.util.SortedMap

data class RecentProductsState(
    val page: Int = 1,
    val totalPages: Int = 1,
    val isLoading: Boolean = false,
    val isAfterError: Boolean = false,
    val pages: SortedMap<Int, List<ProductItem>> = sortedMapOf(),
) {
    /**
     * Flattened in ascending page order, so page 1 items always precede page 2 items whatever
     * order they arrived in.
     */
    val items: List<ProductItem> get() = pages.values.flatten()
}
