/*
 * Dagger module that hands the view given at construction to anything that needs an OrdersView.
 */
package com.zalvovik.screen.orders.orders.injection

import com.zalvovik.screen.orders.orders.view.OrdersView
import dagger.Module
import dagger.Provides

@Module
class OrdersPresenterModule(private val view: OrdersView) {

	@Provides
	fun getView(): OrdersView {
		return view
	}

}
