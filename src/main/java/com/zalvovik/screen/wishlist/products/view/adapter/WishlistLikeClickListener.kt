/*
 * Callback for a tap on a cell's like icon.
 */
package com.zalvovik.screen.wishlist.products.view.adapter

import com.zalvovik.domain.model.WishlistModelItem

interface WishlistLikeClickListener {
    fun onLikeClick(item: WishlistModelItem)
}
