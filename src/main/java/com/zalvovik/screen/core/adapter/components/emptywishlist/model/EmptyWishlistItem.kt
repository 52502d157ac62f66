package com.zalvovik.screen.core.adapter.components.emptywishlist.model

/**
 * The empty-wishlist row: a marker with no data, recognised by equality like SpinnerItem.
 */
object EmptyWishlistItem
