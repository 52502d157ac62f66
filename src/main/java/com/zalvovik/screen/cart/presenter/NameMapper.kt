/*
 * Returns a cart item's id field as the mapped string.
 */
package com.zalvovik.screen.cart.presenter

import com.zalvovik.domain.model.CartItem

object NameMapper : (CartItem) -> String {
    override fun invoke(it: CartItem): String = it.id
}
