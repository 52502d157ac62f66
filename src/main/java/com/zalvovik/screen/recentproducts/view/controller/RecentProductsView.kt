/*
 * Lets the presenter render products plus an optional trailing spinner or retry row.
 */
package com.zalvovik.screen.recentproducts.view.controller

import com.zalvovik.screen.core.feed.ProductItem
import com.zalvovik.screen.core.view.BaseView

interface RecentProductsView : BaseView {
    fun showItems(items: List<ProductItem>, addLoadingSpinner: Boolean, addRetryButton: Boolean)
}
