/*
 * Dagger subcomponent that injects an OrdersController, with its view supplied by
 * OrdersPresenterModule.
 */
package com.zalvovik.screen.orders.orders.injection

import com.zalvovik.screen.orders.orders.view.controller.OrdersController
import dagger.Subcomponent

@Subcomponent(
	modules = [
		OrdersPresenterModule::class
	]
)
interface OrdersInjector {

	fun inject(controller: OrdersController)

}
