/*
 * Contract the presenter drives to draw the redeem-points screen: renderItems hands over the whole
 * list content on each call, while the setters switch the refresh indicator, progress, error, list
 * visibility and swipe-to-refresh on or off.
 */
package com.zalvovik.screen.main.redeempoints.feed

import com.zalvovik.screen.core.loyalty.balance.model.LoyaltyBalanceUiModel
import com.zalvovik.screen.core.loyalty.product.model.LoyaltyProductUiModel
import com.zalvovik.screen.core.view.BaseView

interface RedeemPointsView : BaseView {

    fun renderItems(
        items: List<LoyaltyProductUiModel>,
        hasSpinner: Boolean,
        hasRetryButton: Boolean,
        balance: LoyaltyBalanceUiModel?,
        isAuthorized: Boolean,
        registerPoints: Int
    )

    fun setRefreshing(refreshing: Boolean)
    fun setProgressVisible(visible: Boolean)
    fun setErrorVisible(visible: Boolean)
    fun setListVisible(visible: Boolean)
    fun setSwipeEnabled(enabled: Boolean)

}
