package com.zalvovik.screen.core.wishlist.product.model

/** LoyaltyWishlistProductUiModel under the name the points wishlist uses. */
typealias WishlistProductUiModel = LoyaltyWishlistProductUiModel
