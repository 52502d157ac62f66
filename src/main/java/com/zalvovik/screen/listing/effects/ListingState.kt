/*
 * Holds the immutable state of a product listing screen: category, filter keys, chips, banners and
 * the paging state of loaded products. A new state is made with data class copies, and
 * copyWithPagingFilter carries the filter of the current paging params over into lastUsedFilter.
 */
package com.zalvovik.screen.listing.effects

import com.zalvovik.elm.BaseState
import com.zalvovik.data.cloud.api.model.Category
import com.zalvovik.domain.model.FilterPayload
import com.zalvovik.domain.model.filterpayload.CategoryFilterPayloadKey
import com.zalvovik.screen.core.banner.model.BannerUiModel
import com.zalvovik.screen.core.data.PagingState
import com.zalvovik.screen.core.feed.ProductItem
import com.zalvovik.screen.widget.filter.ChipsModel

/**
 * The filterKey, initialFetchParams and searchExpanded fields have no defaults, so every
 * construction must supply them.
 */
data class ListingState(
    val category: Category? = null,
    val filterKey: CategoryFilterPayloadKey,
    private val userCountryLanguage: String = "",
    val lastUsedFilter: FilterPayload = FilterPayload(),
    val initialFetchParams: ListingPageFetchParams,
    val filterApplied: Boolean = false,
    val chips: List<ChipsModel> = emptyList(),
    val banners: List<BannerUiModel> = emptyList(),
    val storiesBanner: BannerUiModel? = null,
    val displayedBanners: List<Pair<BannerUiModel, Int>> = emptyList(),
    val needToShowBanners: Boolean = true,
    val pagingState: PagingState<ProductItem, ListingPageFetchParams> = PagingState(
        fetchParams = ListingPageFetchParams()
    ),
    val searchExpanded: Boolean
) : BaseState() {
    /**
     * Reads the filter through a not-null assertion, so it throws NullPointerException if
     * fetchParams is null; the default pagingState always sets non-null fetch params.
     */
    val pagingFilter: FilterPayload
        get() = pagingState.fetchParams!!.filter

    // Stores the filter of the current paging params as the last used one
    fun copyWithPagingFilter() = copy(
        lastUsedFilter = pagingFilter,
    )
}
