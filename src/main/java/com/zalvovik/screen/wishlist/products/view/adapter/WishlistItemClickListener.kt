/*
 * Callback for a tap on a whole wishlist cell.
 */
package com.zalvovik.screen.wishlist.products.view.adapter

import com.zalvovik.domain.model.WishlistModelItem

interface WishlistItemClickListener {
    fun onItemClick(item: WishlistModelItem)
}
