/*
 * Accepts a cart item only if it is both for points and payable.
 */
package com.zalvovik.screen.cart.presenter

import com.zalvovik.domain.model.CartItem

object SelectablePredicate : (CartItem) -> Boolean {
    override fun invoke(it: CartItem): Boolean = it.isForPoints && it.canBePaid
}
