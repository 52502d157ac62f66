package com.zalvovik.screen.orders.orders.view

import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.orders.orders.view.action.OrderUiModel

/**
 * Screen contract for the order list; hasSpinner adds a loading row and hasRetryButton a retry row
 * after the orders.
 */
interface OrdersView : BaseView {
    fun showOrders(orders: List<OrderUiModel>, hasSpinner: Boolean, hasRetryButton: Boolean)
    fun showConfirmDeliveryDialog(orderId: String)
    fun setEmptyVisible(visible: Boolean)
    fun setRefreshing(isRefreshing: Boolean)
    fun setRefreshEnabled(enabled: Boolean)
    fun setErrorState(hasError: Boolean)
    fun setLoadingVisible(visible: Boolean)
    fun setListVisible(visible: Boolean)
    fun setSyncErrorVisible(visible: Boolean)
}
