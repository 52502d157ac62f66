/*
 * Holds what the merchant screen shows: the merchant, its language, the chips, and a paging state
 * whose fetch params carry the live filter and sort. lastUsedFilter records the filter last
 * chosen, while activeFilter reads the one in fetchParams, which search and color updates also
 * change. The with helpers return copies, so the reducer builds each new state from the old one.
 */
package com.zalvovik.screen.merchant.contract

import com.zalvovik.domain.model.FilterPayload
import com.zalvovik.domain.model.filterpayload.MerchantFilterPayloadKey
import com.zalvovik.domain.model.merchant.MerchantModel
import com.zalvovik.elm.BaseState
import com.zalvovik.screen.core.feed.ProductItem
import com.zalvovik.screen.core.data.PagingState
import com.zalvovik.screen.widget.filter.ChipsModel

data class MerchantState(
    val merchantId: String = "",
    val filterKey: MerchantFilterPayloadKey,
    val lastUsedFilter: FilterPayload = FilterPayload(),
    val chips: List<ChipsModel> = listOf(),
    val merchant: MerchantModel? = null,
    val language: String = "",
    val pagingState: PagingState<ProductItem, MerchantFetchParams>,
) : BaseState() {

    /**
     * Throws if fetchParams is null, as withFilter does; every read of the active filter goes
     * through here.
     */
    val activeFilter: FilterPayload
        get() = pagingState.fetchParams!!.filter

    // A non-blank search query is shown alone, otherwise the merchant's name and location.
    fun titles(): Pair<String, String?> {
        // A query of "  " is blank, so the merchant's name and "city, country" are returned
        // instead. With no merchant loaded, the result is "" and null.
        val query = activeFilter.searchQuery?.takeIf { it.isNotBlank() }
        if (query != null) return query to null
        return merchant?.let { it.name.orEmpty() to "${it.city}, ${it.country}" } ?: ("" to null)
    }

    /**
     * Replaces the whole fetch params, sort and filter together, while withFilter changes only the
     * filter.
     */
    fun withParams(params: MerchantFetchParams): MerchantState =
        copy(
            pagingState = pagingState.copy(fetchParams = params)
        )

    fun withFilter(filter: FilterPayload): MerchantState =
        copy(
            pagingState = pagingState.copy(fetchParams = pagingState.fetchParams!!.copy(filter = filter))
        )
}
