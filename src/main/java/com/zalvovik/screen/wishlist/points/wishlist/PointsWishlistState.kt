/*
 * Immutable snapshot of the screen that the presenter copies and renders whole; currentPage is the
 * next page to request.
 */
package com.zalvovik.screen.wishlist.points.wishlist

data class PointsWishlistState(
    val isLoading: Boolean = false,
    val isRemovingItem: Boolean = false,
    val isFailed: Boolean = false,
    val isRefreshing: Boolean = false,
    val items: PointsWishlistElementsPositioner = PointsWishlistElementsPositioner(),

    val currentPage: Int = 1,
    val hasLoadedAllItems: Boolean = true
)
