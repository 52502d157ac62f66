/*
 * Picks the orders screen layout once, on init, from the country stored in the session.
 */
package com.zalvovik.screen.orders.container.presenter

import com.zalvovik.domain.model.country.isGermany
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.orders.container.view.OrdersContainerView

class OrdersContainerPresenter(
	view: OrdersContainerView,
	private val userPreferences: SessionStore
) : BasePresenter<OrdersContainerView>(view) {

	override fun onInit() {
		super.onInit()
		// Germany gets the orders/reservations tabs and every other country gets only the plain
		// orders list; a null view skips either call.
		if (userPreferences.country.isGermany())
			view()?.showTabs()
		else
			view()?.showOrdersList()
	}
}
