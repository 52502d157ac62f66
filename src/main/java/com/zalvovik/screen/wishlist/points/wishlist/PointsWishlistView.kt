/*
 * Display contract for the points wishlist screen: renderState calls showItems and every setter
 * together for each state, and showMessage reports removal errors.
 */
package com.zalvovik.screen.wishlist.points.wishlist

import com.zalvovik.screen.core.positioner.Positioner
import com.zalvovik.screen.core.view.BaseView

interface PointsWishlistView : BaseView {

    fun showItems(positioner: Positioner<Any>)

    fun setLoading(isVisible: Boolean)

    fun setRemovingVisible(isRemovingItem: Boolean)

    fun setRefreshEnabled(isEnabled: Boolean)

    fun setErrorVisible(isVisible: Boolean)

    fun setContentVisible(isVisible: Boolean)

    fun setRefreshing(isVisible: Boolean)

    fun showMessage(message: String)
}
