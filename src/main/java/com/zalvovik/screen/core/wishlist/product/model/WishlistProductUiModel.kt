package com.zalvovik.screen.core.wishlist.product.model

/** LoyaltyWishlistProductUiModel under the name the points wishlist uses. */
typealias WishlistProductUiModel = LoyaltyWishlistProductUiModel

/** The wishlist item behind the row, as the points wishlist reads it. */
val LoyaltyWishlistProductUiModel.product get() = item
