/*
 * Turns a pending delayedScrollTo target into a ScrollToPositionCmd once banners and enough paging
 * items are present. The target is cleared only when the command is issued, so later banner or
 * paging updates retry it.
 */
package com.zalvovik.screen.main.page.feed

import com.zalvovik.elm.Command
import com.zalvovik.elm.NoCommand
import com.zalvovik.screen.core.banner.model.ProductSliderTimerBannerUiModel
import com.zalvovik.screen.core.banner.model.ProductSliderTimerPlaceholderBannerUiModel

fun scrollToFlashDeal(state: FeedPageState): Pair<FeedPageState, Command> {
    if (state.banners.isEmpty()) return state to NoCommand

    val scrollTo = state.delayedScrollTo

    val posFlash = when (scrollTo) {
        "flashDeals" -> {
            // Each banner's list index is pos*2 minus the count of banners sorted before it;
            // banners at positions 1 and 3 give 2 and 5, and the first timer or timer-placeholder
            // banner wins.
            state.banners.sortedBy { it.second }.mapIndexed { idx, (banner, pos) ->
                banner to (pos * 2 - idx)
            }.find {
                it.first is ProductSliderTimerBannerUiModel || it.first is ProductSliderTimerPlaceholderBannerUiModel
            }?.second
        }
        else -> null
    }

    if (posFlash != null) {
        if (posFlash < state.pagingState.items.size) {
            return state.copy(delayedScrollTo = null) to ScrollToPositionCmd(posFlash)
        }
    }

    return state to NoCommand
}
