/*
 * Supplies the two-page orders pager. Page 0 maps to orders and page 1 to reservations in both
 * configureRouter and getPageTitle, and both must stay in step with getCount.
 */
package com.zalvovik.screen.orders.container.view

import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.support.RouterPagerAdapter
import com.zalvovik.R
import com.zalvovik.screen.orders.orders.view.controller.OrdersController
import com.zalvovik.screen.orders.reservations.view.ReservationsController

/**
 * A pager adapter with two tabs: [OrdersController] and [ReservationsController].
 * Each tab uses own router so back stack isn't shared between them.
 */
class OrdersPagerAdapter(host: Controller) : RouterPagerAdapter(host) {

    /**
     * Construction fails when the host returns no resources, so the host must have resources when
     * the adapter is created.
     */
    private val resources = host.resources ?: error("Controller must have resources")

    override fun configureRouter(router: Router, position: Int) {
        val controller = when (position) {
            0 -> OrdersController()
            1 -> ReservationsController()
            else -> throwUnexpectedPosition(position)
        }
        // A restored router already has a root, so only an empty router receives the new
        // controller; otherwise the one built above is discarded.
        if (!router.hasRootController()) router.setRoot(RouterTransaction.with(controller))
    }

    override fun getPageTitle(position: Int): CharSequence =
        when (position) {
            0 -> resources.getString(R.string.my_orders)
            1 -> resources.getString(R.string.my_reservations)
            else -> throwUnexpectedPosition(position)
        }

	/**
	 * Returning Nothing lets the when branches type-check, while any position other than 0 or 1
	 * throws.
	 */
	private fun throwUnexpectedPosition(position: Int): Nothing {
		throw IllegalArgumentException("Unexpected position $position")
	}

    override fun getCount(): Int = 2

	companion object

}
