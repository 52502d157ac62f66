/*
 * Decides whether an old and a new list row stand for the same item, as the list diffing does.
 */
package com.zalvovik.screen.cart.view

import com.zalvovik.screen.core.delegates.DelegatesManager
import com.zalvovik.screen.core.delegates.adapter.DelegatingAdapter
import com.zalvovik.screen.core.cart.item.CartItemUiModel

class CartItemDiffCallback(delegates: DelegatesManager) : DelegatingAdapter(delegates) {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Rows of different classes never match. Other rows of one class always match, so only
        // cart items compare by id.
        if (oldItem.javaClass != newItem.javaClass) return false
        return if (oldItem is CartItemUiModel && newItem is CartItemUiModel) {
            oldItem.id == newItem.id
        } else {
            true
        }
    }
}
