/*
 * Display-ready wishlist row values, plus the source item for click callbacks.
 */
package com.zalvovik.screen.core.wishlist.product.model

import com.zalvovik.domain.model.WishlistModelItem

data class LoyaltyWishlistProductUiModel(val image: String, val name: String, val price: String, val item: WishlistModelItem)
