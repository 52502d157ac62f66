/*
 * Converts a WishlistModelItem to a row model; a null imageUrl becomes empty text.
 */
package com.zalvovik.screen.core.wishlist.product.model

import com.zalvovik.domain.model.WishlistModelItem

class WishlistProductMapper {

    fun map(item: WishlistModelItem) = with(item) {
        LoyaltyWishlistProductUiModel(imageUrl.orEmpty(), title, priceInPoints.toString(), this)
    }
}
