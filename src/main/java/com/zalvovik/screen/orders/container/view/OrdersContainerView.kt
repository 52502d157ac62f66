package com.zalvovik.screen.orders.container.view

import com.zalvovik.screen.core.view.BaseView

/**
 * The presenter's onInit calls exactly one of these, chosen by the stored country.
 */
interface OrdersContainerView : BaseView {
	fun showTabs()
	fun showOrdersList()
}
