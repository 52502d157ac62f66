package com.zalvovik.screen.cart.presenter

import com.zalvovik.domain.model.CartItem

// True when not paying with points and the items' summed discounted euro price is at most 0.5.
fun isBelowThreshold(
    items: List<CartItem>,
    forPoints: Boolean = false
): Boolean = forPoints.not() && items.sumOf { it.totalPriceEuroDiscount } <= 0.5
