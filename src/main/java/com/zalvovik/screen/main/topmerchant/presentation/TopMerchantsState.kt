/*
 * Screen state: the paging part, which starts empty with Unit fetch params, plus an isOnScreen
 * flag.
 */
package com.zalvovik.screen.main.topmerchant.presentation

import com.zalvovik.elm.BaseState
import com.zalvovik.screen.core.data.PagingState

data class TopMerchantsState(
    val pagingState: PagingState<TopMerchantViewData, Unit> = PagingState(fetchParams = Unit),
    val isOnScreen: Boolean = false
) : BaseState()
