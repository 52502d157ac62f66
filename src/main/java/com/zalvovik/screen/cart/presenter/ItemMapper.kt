/*
 * Unwraps a cart item UI model back to the CartItem stored in its source property.
 */
package com.zalvovik.screen.cart.presenter

import com.zalvovik.domain.model.CartItem
import com.zalvovik.screen.core.cart.item.CartItemUiModel

object ItemMapper : (CartItemUiModel) -> CartItem {
    override fun invoke(it: CartItemUiModel): CartItem = it.source
}
