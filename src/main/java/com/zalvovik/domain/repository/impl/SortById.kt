/*
 * Sorts cart item lists in ascending id order, used as an Rx mapping function applied to each
 * cache emission.
 */
package com.zalvovik.domain.repository.impl

import com.zalvovik.domain.model.CartItem
import io.reactivex.functions.Function

object SortById: Function<List<CartItem>, List<CartItem>> {
    override fun apply(it: List<CartItem>): List<CartItem> {
        return it.sortedWith(object : Comparator<CartItem> {
            override fun compare(o1: CartItem, o2: CartItem): Int = compareValues(o1.id, o2.id)
        })
    }
}
