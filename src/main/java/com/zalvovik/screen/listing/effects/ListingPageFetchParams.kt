/*
 * Bundles category id, filter, sort and language; all fields default, so ListingPageFetchParams()
 * gives a null category and BEST_MATCH sort.
 */
package com.zalvovik.screen.listing.effects

import com.zalvovik.domain.model.FilterPayload
import com.zalvovik.screen.widget.filter.SortType

data class ListingPageFetchParams(
    val categoryId: String? = null,
    val filter: FilterPayload = FilterPayload(),
    val sortType: SortType = SortType.BEST_MATCH,
    val userCountryLanguage: String = "",
)
