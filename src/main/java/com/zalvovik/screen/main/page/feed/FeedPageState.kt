/*
 * Holds the immutable state that FeedPageReducer copies on every message: paging data, banners
 * paired with their feed positions, the pending scroll target, the lootbox, and the Shazam
 * availability and activation flags.
 */
package com.zalvovik.screen.main.page.feed

import com.zalvovik.domain.model.feed.FeedSection
import com.zalvovik.elm.BaseState
import com.zalvovik.screen.core.banner.model.BannerUiModel
import com.zalvovik.screen.core.banner.model.LootboxFeedUiModel
import com.zalvovik.screen.core.feed.ProductItem
import com.zalvovik.screen.core.data.PagingState
import com.zalvovik.screen.main.localstore.commands.LocalStoreFeedsState
import com.zalvovik.screen.main.paging.PagingAnalyticsState

/**
 * pagingState and pagingAnalyticsState have no defaults and must be supplied; in FeedPageReducer,
 * isShazamActive is set only when hasShazam is true.
 */
data class FeedPageState(
    val categoryId: String? = null,
    val feedMode: FeedSection = FeedSection.Category,
    val didNavigateToAnyProduct: Boolean = false,
    val hasShazam: Boolean = false,
    val isShazamActive: Boolean = false,
    val pagingState: PagingState<ProductItem, FeedPageFetchParams>,
    val banners: List<Pair<BannerUiModel, Int>> = listOf(),
    val pagingAnalyticsState: PagingAnalyticsState,
    val delayedScrollTo: String? = null,
    val formattedExperiments: String = "",
    val lootbox: LootboxFeedUiModel? = null,
    val localStoreFeedsState: LocalStoreFeedsState? = null,
) : BaseState()
