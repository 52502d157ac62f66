/*
 * Gives each of two pages its own child router (products at 0, points at 1) and supplies the tab
 * titles from string resources.
 */
package com.zalvovik.screen.wishlist.main

import android.content.Context
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.support.RouterPagerAdapter
import com.zalvovik.R
import com.zalvovik.screen.wishlist.points.view.PointsWishlistController
import com.zalvovik.screen.wishlist.products.view.controller.ProductsWishlistController

class MainWishlistsPagerAdapter(host: Controller) : RouterPagerAdapter(host) {

    /**
     * The host must already have an activity when the adapter is built, or construction throws;
     * the controller creates it in onViewBound.
     */
    private val context: Context =
        host.activity ?: throw IllegalArgumentException("Resources class must be provided")

    override fun configureRouter(router: Router, position: Int) {
        // A router restored from saved state already has its root, so it is set only when missing
        // and the restored page is not replaced.
        if (!router.hasRootController()) {
            val controller = when (position) {
                PAGE_PRODUCTS -> ProductsWishlistController()
                PAGE_POINTS -> PointsWishlistController()
                else -> throw IllegalStateException("No page at position $position")
            }
            router.setRoot(RouterTransaction.with(controller))
        }
    }

    override fun getPageTitle(position: Int) = when (position) {
        PAGE_PRODUCTS -> context.getString(R.string.all)
        PAGE_POINTS -> context.getString(R.string.redeem_points)
        else -> throw IllegalStateException("No page at position $position")
    }

    /**
     * This must match the cases in configureRouter and getPageTitle, since any other position
     * throws.
     */
    override fun getCount() = 2

    companion object {
        const val PAGE_PRODUCTS = 0
        const val PAGE_POINTS = 1
    }

}
