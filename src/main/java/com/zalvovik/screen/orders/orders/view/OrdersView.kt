package com.zalvovik.screen.orders.orders.view

import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.orders.orders.view.action.OrderUiModel

/**
 * Screen contract for the order list; clearExisting replaces shown rows instead of appending, and
 * hasMorePages reports whether further pages exist.
 */
interface OrdersView : BaseView {
    fun showOrders(orders: List<OrderUiModel>, clearExisting: Boolean, hasMorePages: Boolean)
    fun showMessage(message: String)
    fun setLoading(isLoading: Boolean)
    fun setRefreshing(isRefreshing: Boolean)
    fun setEmptyState(isEmpty: Boolean)
    fun setErrorState(hasError: Boolean)
    fun setRetryEnabled(isEnabled: Boolean)
    fun setToolbarVisible(isVisible: Boolean)
    fun setSwipeEnabled(isEnabled: Boolean)
}
