/*
 * Immutable screen state holding the balance, registration points, login flag and category
 * together with the paging and paging-analytics substates; every change goes through copy.
 */
package com.zalvovik.screen.main.redeempoints.feed

import com.zalvovik.elm.BaseState
import com.zalvovik.screen.core.data.PagingState
import com.zalvovik.screen.core.loyalty.balance.model.LoyaltyBalanceUiModel
import com.zalvovik.screen.core.loyalty.product.model.LoyaltyProductUiModel
import com.zalvovik.screen.main.paging.PagingAnalyticsState

data class RedeemPointsState(
    val balance: LoyaltyBalanceUiModel? = null,
    val registerPoint: Int = 150,
    val isLoggedIn: Boolean = false,
    val categoryId: String? = null,
    val pagingAnalyticsState: PagingAnalyticsState,
    val pagingState: PagingState<LoyaltyProductUiModel, RedeemPagingParams>
) : BaseState() {

    /**
     * Passing null clears the balance.
     */
    fun withBalance(balance: LoyaltyBalanceUiModel?) =
        copy(balance = balance)

    fun withLoggedIn() =
        copy(isLoggedIn = true)

    fun withLoggedOut() =
        copy(isLoggedIn = false)
}
