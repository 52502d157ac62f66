/*
 * Contract the controller implements so a presenter can switch each part of the products wishlist
 * screen on or off, such as the dialog, empty state, list, pull-to-refresh and errors, or post a
 * short message.
 */
package com.zalvovik.screen.wishlist.products.view

import com.zalvovik.domain.model.WishlistModelItem
import com.zalvovik.screen.core.view.BaseView

interface ProductsWishlistView : BaseView {
    fun showMessage(message : String)
    fun showProgressDialog(show : Boolean)
    fun showEmptyState(show : Boolean)
    /**
     * The flags add a spinner row and a retry row after the products.
     */
    fun showProducts(products : List<WishlistModelItem>, hasSpinner : Boolean, hasRetryButton : Boolean)
    fun setRefreshing(refreshing : Boolean)
    fun setRefreshEnabled(enabled : Boolean)
    /**
     * The full error view and the small one are separate, each with its own toggle.
     */
    fun showNetworkError(show : Boolean)
    fun showProgressBar(show : Boolean)
    fun showRecyclerView(show : Boolean)
    fun showNetworkErrorSmall(show : Boolean)
}
