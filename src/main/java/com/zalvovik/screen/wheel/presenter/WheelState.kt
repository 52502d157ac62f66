/*
 * Immutable state for the wheel screen: loading flags, the current game, which screen is shown,
 * the spin stop position, a timer, and product paging with its analytics.
 */
package com.zalvovik.screen.wheel.presenter

import com.zalvovik.elm.BaseState
import com.zalvovik.domain.model.wheel.GameItem
import com.zalvovik.screen.core.data.PagingState
import com.zalvovik.screen.core.feed.ProductItem
import com.zalvovik.screen.main.paging.PagingAnalyticsState

/**
 * Only loading and pagingAnalyticsState must be given, and paging starts at page 0 with no fetch
 * params.
 */
data class WheelState(
    val loading: Boolean,
    val game: GameItem? = null,
    val screen: WheelScreen? = null,
    val isSpinning: Boolean = false,
    val playNowLoading: Boolean = false,
    val stopPosition: Int? = null,
    val timerInSeconds: Long? = null,
    val disclaimerIsNormal: Boolean = true,
    val isAfterError: Boolean = false,
    val pagingState: PagingState<ProductItem, Int> = PagingState(nextPage = 0, fetchParams = null),
    val pagingAnalyticsState: PagingAnalyticsState
) : BaseState()
