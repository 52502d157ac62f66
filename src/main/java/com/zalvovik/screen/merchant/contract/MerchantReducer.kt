/*
 * Turns merchant-screen messages into a new MerchantState plus one command, in the ELM style where
 * reduce only computes and all loading, navigation and reporting happen through the returned
 * commands. reduce dispatches on the message type. Filter changes go through selectFilter or
 * applyFilter, which both rebuild the chips with ChipsMapper, and scroll reports go through
 * loadItems. Branches that change the filter or sort usually also return Reset, so paging restarts
 * with the new fetch params. The reducer keeps no fields besides the mapper, so its output depends
 * on the message and state passed in and on what the mapper returns.
 */
package com.zalvovik.screen.merchant.contract

import com.zalvovik.domain.model.FilterPayload
import com.zalvovik.domain.repository.ViewedProduct
import com.zalvovik.elm.Batch
import com.zalvovik.elm.Command
import com.zalvovik.elm.NoCommand
import com.zalvovik.elm.CommandResult
import com.zalvovik.elm.Init
import com.zalvovik.elm.Message
import com.zalvovik.screen.core.paging.NoOpCommand
import com.zalvovik.screen.core.paging.NoOpEffect
import com.zalvovik.screen.core.data.PagingOnRetryAfterFullscreenErrorButtonClickMsg as PagingOnRetryFullscreenMsg
import com.zalvovik.screen.core.data.PagingState
import com.zalvovik.screen.filter.filters.panel.removeChip
import com.zalvovik.screen.filter.filters.panel.withAvailableColors
import com.zalvovik.screen.filter.presenter.ChipsMapper
import com.zalvovik.screen.merchant.contract.MerchantCommands.GoToFilter
import com.zalvovik.screen.merchant.contract.MerchantCommands.GoToProduct
import com.zalvovik.screen.merchant.contract.MerchantCommands.LoadAvailableColors
import com.zalvovik.screen.merchant.contract.MerchantCommands.LoadMerchant
import com.zalvovik.screen.merchant.contract.MerchantCommands.Reset
import com.zalvovik.screen.merchant.contract.MerchantCommands.SendViewedProducts
import com.zalvovik.screen.merchant.contract.MerchantCommands.UpdateFilter
import com.zalvovik.screen.merchant.contract.MerchantMessages.OnAvailableColorsLoaded
import com.zalvovik.screen.merchant.contract.MerchantMessages.OnClearFilters
import com.zalvovik.screen.merchant.contract.MerchantMessages.OnDeleteChipClick
import com.zalvovik.screen.merchant.contract.MerchantMessages.OnFeedItemClick
import com.zalvovik.screen.merchant.contract.MerchantMessages.OnFilterUpdate
import com.zalvovik.screen.merchant.contract.MerchantMessages.OnLanguageUpdatedMsg
import com.zalvovik.screen.merchant.contract.MerchantMessages.OnMerchantLoadedMsg
import com.zalvovik.screen.merchant.contract.MerchantMessages.OnRefresh
import com.zalvovik.screen.merchant.contract.MerchantMessages.OnScrollStopped
import com.zalvovik.screen.merchant.contract.MerchantMessages.OnSearchQueryUpdated
import com.zalvovik.screen.merchant.contract.MerchantMessages.OnSortTypeChanged
import com.zalvovik.screen.merchant.contract.MerchantMessages.OnStart
import java.util.Locale

class MerchantReducer(
    private val chipsMapper: ChipsMapper,
) {

    /**
     * Returns the state to keep and the command to run; messages matched by no branch leave the
     * state unchanged and issue NoCommand.
     */
    fun reduce(msg: Message, state: MerchantState): Pair<MerchantState, Command> {
        // Init and a retry after a fullscreen error both load the merchant by its id; a new filter
        // goes through selectFilter.
        return when (msg) {
            is Init -> state to LoadMerchant(state.merchantId)
            is PagingOnRetryFullscreenMsg -> state to LoadMerchant(state.merchantId)
            is OnFilterUpdate -> selectFilter(state, msg.filter)
            is OnStart -> {
                // Drops the loaded pages but keeps the fetch params, so the current filter and
                // sort stay in place.
                state.copy(pagingState = state.pagingState.reset()) to NoCommand
            }
            is OnMerchantLoadedMsg -> {
                state.copy(merchant = msg.merchant) to NoCommand
            }
            is OnLanguageUpdatedMsg -> {
                state.copy(language = msg.language) to NoCommand
            }
            is OnSearchQueryUpdated -> {
                // The comparison ignores case in the default locale, so "Shoes" after "shoes"
                // changes nothing. A stored null query differs from any new query, even an empty
                // one, and so triggers a Reset.
                if (state.activeFilter.searchQuery?.lowercase(Locale.getDefault()) != msg.query.lowercase(Locale.getDefault())) {
                    applyFilter(state, state.activeFilter.copy(searchQuery = msg.query)) to Reset
                } else {
                    state to NoCommand
                }
            }
            is OnClearFilters -> {
                // The state stays as it is; the cleared filter leaves only inside UpdateFilter,
                // keyed by filterKey.
                state to UpdateFilter(state.filterKey, state.activeFilter.resetFilters())
            }
            is OnDeleteChipClick -> {
                // As with clearing, the state is untouched and the filter without the chip travels
                // only in the command.
                state to UpdateFilter(state.filterKey, removeChip(state.activeFilter, msg.chip))
            }
            is OnSortTypeChanged -> {
                // Requires fetchParams to be set. Choosing the sort already in use issues nothing;
                // any other sort is written into the params and paging resets.
                with(state.pagingState.fetchParams!!) {
                    if (sortType == msg.sortType) {
                        state to NoCommand
                    } else {
                        state.withParams(copy(sortType = msg.sortType)) to Reset
                    }
                }
            }
            is OnAvailableColorsLoaded -> {
                val filter = withAvailableColors(state.activeFilter, msg.availableColors)
                // The new filter is applied either way, but paging resets only when the count of
                // selected colors changed. For example, 3 selected before and 2 after gives Reset,
                // while equal counts give NoCommand.
                applyFilter(
                    state = state,
                    filter = filter,
                ) to if (filter.selectedColors.size != state.activeFilter.selectedColors.size)
                    Reset
                else
                    NoCommand
            }
            is OnScrollStopped -> {
                loadItems(msg, state)
            }
            is OnFeedItemClick -> {
                // Passes the merchant id along with the product and its position in the list.
                state to GoToProduct(msg.product, msg.position, state.merchantId)
            }
            is CommandResult -> {
                handleCommandResult(msg, state)
            }
            is OnRefresh -> {
                // Only asks for navigation to the filter stored under filterKey; the state is
                // unchanged.
                state to GoToFilter(state.filterKey)
            }
            is NoOpEffect -> {
                // Emits RemoveFilter for this screen's filter key together with NoOpCommand in one
                // Batch.
                state to Batch(
                    RemoveFilter(state.filterKey),
                    NoOpCommand
                )
            }
            else -> {
                state to NoCommand
            }
        }
    }

    private fun handleCommandResult(
        result: CommandResult,
        state: MerchantState,
    ): Pair<MerchantState, Command> {
        // Every command result, LoadAvailableColors included, leaves the state as it is and issues
        // nothing.
        return when (result.command) {
            is LoadAvailableColors -> {
                state to NoCommand
            }
            else -> state to NoCommand
        }
    }

    /**
     * Writes the filter into the fetch params and rebuilds the chips from it. lastUsedFilter is
     * not touched, so a later OnFilterUpdate still compares against the last selected filter.
     */
    private fun applyFilter(state: MerchantState, filter: FilterPayload): MerchantState {
        return state
            .withFilter(
                filter = filter,
            ).copy(
                chips = chipsMapper.buildChips(filter, null),
            )
    }

    private fun selectFilter(state: MerchantState, filter: FilterPayload): Pair<MerchantState, Command> {
        // A filter equal to the last selected one is ignored, so repeated updates do not reset
        // paging again.
        if (filter == state.lastUsedFilter) return state to NoCommand
        // Stores the filter both as lastUsedFilter and in fetchParams, which must be non-null. It
        // also rebuilds the chips, shows the refresh indicator and clears the page-loading flag.
        val newState = state.copy(
            lastUsedFilter = filter,
            chips = chipsMapper.buildChips(filter, null),
            pagingState = state.pagingState.copy(
                fetchParams = state.pagingState.fetchParams!!.copy(
                    filter = filter,
                ),
                isRefreshingVisible = true,
                isPageLoading = false,
            )
        )
        // activeFilter reads fetchParams, so here it is the new filter; colors are requested for
        // it and paging resets in the same batch.
        return newState to Batch(
                LoadAvailableColors(newState.activeFilter),
                Reset,
        )
    }

    // Reports the products in the visible index range, clamped to the loaded items.
    private fun loadItems(msg: OnScrollStopped, state: MerchantState): Pair<MerchantState, Command> {
        // With 10 loaded items (lastIndex 9) and visible indices 3 to 12, maxSafe is 9 and
        // products 3 to 9 are sent. With no items, lastIndex is -1, so for a first index of 0 or
        // more the range is empty.
        val maxSafe = minOf(msg.lastVisibleIndex, state.pagingState.items.lastIndex)
        // Each product is tagged with the fixed listing and bucket "merchant" and with its local
        // price and shipping price values.
        val viewedProducts = state.pagingState.items
            .slice(msg.firstVisibleIndex..maxSafe)
            .map { item ->
                ViewedProduct(
                    productId = item.product.id,
                    listingId = "merchant",
                    bucketId = "merchant",
                    price = item.product.priceLocal.value,
                    shippingPrice = item.product.shippingPrice.value,
                )
            }
        return state to SendViewedProducts(viewedProducts)
    }

}

/**
 * The paging state as it starts, before any page: the same fetch params, nothing loaded.
 */
private fun <T, P> PagingState<T, P>.reset() = PagingState<T, P>(fetchParams = fetchParams)
