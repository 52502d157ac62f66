/*
 * Defines the messages that the merchant screen's Elm-style program reacts to, grouped in one
 * object so the reducer can match on them. Lifecycle events, merchant and colour load results,
 * load failure, filter, sort, search and chip edits, refresh and scroll positions each arrive as
 * one of these Message subclasses, carrying only the data that case needs.
 */
package com.zalvovik.screen.merchant.contract

import com.zalvovik.elm.Message
import com.zalvovik.domain.model.FilterPayload
import com.zalvovik.domain.model.Tag
import com.zalvovik.domain.model.feed.FeedItem
import com.zalvovik.domain.model.merchant.MerchantModel
import com.zalvovik.screen.widget.filter.ChipsModel
import com.zalvovik.screen.widget.filter.SortType

/**
 * MerchantMessages: Merchant-specific messages
 */

object MerchantMessages {
    object OnStart : Message()
    data class OnLanguageUpdatedMsg(val language: String) : Message()
    data class OnFeedItemClick(val product: FeedItem, val position: Int) : Message()
    data class OnMerchantLoadedMsg(val merchant: MerchantModel) : Message()
    object OnFailedToLoadMerchant : Message()
    data class OnAvailableColorsLoaded(val availableColors: List<Tag>) : Message()
    data class OnFilterUpdate(val filter: FilterPayload) : Message()
    data class OnSortTypeChanged(val sortType: SortType) : Message()
    data class OnSearchQueryUpdated(val query: String) : Message()
    data class OnDeleteChipClick(val chip: ChipsModel) : Message()
    object OnClearFilters : Message()
    object OnRefresh : Message()
    /**
     * Carries the first and last visible list indices exactly as the presenter's onScrollStopped
     * receives them.
     */
    data class OnScrollStopped(val firstVisibleIndex: Int, val lastVisibleIndex: Int) : Message()
}
