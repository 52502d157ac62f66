/*
 * Display contract driven by the presenter's render, which calls all seven methods on every pass
 * with values taken from pagingState.
 */
package com.zalvovik.screen.main.topmerchant.presentation

import com.zalvovik.screen.core.view.BaseView

interface TopMerchantsView : BaseView {

    fun showMerchants(merchants: List<TopMerchantViewData>)

    fun showLoadingMore(loading: Boolean)

    fun showRefreshing(refreshing: Boolean)

    fun showRetryButton(shown: Boolean)

    fun showErrorState(error: Boolean)

    fun setRefreshingEnabled(enabled: Boolean)

    fun showLoading(loading: Boolean)
}
