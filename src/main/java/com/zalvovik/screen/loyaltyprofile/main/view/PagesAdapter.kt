/*
 * Supplies the two pages of the profile `ViewPager`, each hosted in its own Conductor child
 * router: position 0 is the profile feed and position 1 is points history. Tab titles come from
 * string resources through the host's activity, so the adapter can only be built while the host
 * has one.
 */
package com.zalvovik.screen.loyaltyprofile.main.view

import android.content.Context
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.support.RouterPagerAdapter
import com.zalvovik.R
import com.zalvovik.screen.loyalty.pointshistory.PointsHistoryController
import com.zalvovik.screen.loyaltyprofile.redeempoints.controller.ProfileFeedController

class PagesAdapter(host: Controller) : RouterPagerAdapter(host) {

    companion object {
        private const val PAGE_FEED = 0
        private const val PAGE_HISTORY = 1

        private const val PAGES_COUNT = 2
    }

    private val context: Context

    /**
     * The activity is kept for `getString`; a host without one fails construction with
     * `IllegalArgumentException`.
     */
    init {
        val context = host.activity
        if (context == null) {
            throw IllegalArgumentException("Resources class must be provided")
        }
        this.context = context
    }

    override fun configureRouter(router: Router, position: Int) {
        // A router that already has a root, such as one restored from saved state, is left as is,
        // so no second controller is stacked on it.
        if (!router.hasRootController()) {
            val controller: Controller = when (position) {
                PAGE_FEED -> ProfileFeedController()
                PAGE_HISTORY -> PointsHistoryController()
                else -> throw IllegalStateException("No page at position $position")
            }

            router.setRoot(
                RouterTransaction.with(controller)
            )
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        when (position) {
            PAGE_FEED -> return context.getString(R.string.redeem_points)
            PAGE_HISTORY -> return context.getString(R.string.tab_history)
            else -> throw IllegalStateException("No page at position $position")
        }
    }

    /**
     * Must match the `PAGE_*` constants, since any other position throws in `configureRouter` and
     * `getPageTitle`.
     */
    override fun getCount(): Int = PAGES_COUNT

}
