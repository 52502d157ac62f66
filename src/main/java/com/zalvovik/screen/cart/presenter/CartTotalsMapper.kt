/*
 * Turns the cart rows into the totals shown to the user. Only rows that are selected and payable
 * count. These are split into money items and points items. Money totals sum each unit price times
 * quantity. Points items feed only the points total and the flag that says points products are
 * selected.
 */
package com.zalvovik.screen.cart.presenter

import com.zalvovik.screen.cart.model.CartTotalsUiModel
import com.zalvovik.screen.core.cart.item.CartItemUiModel
import com.zalvovik.utils.toRoundedDouble

fun calculateTotals(itemUiModels: List<CartItemUiModel>, isShippingFree: Boolean): CartTotalsUiModel {
    // Rows that fail canBePaid or isSelected add to no total, and with no rows left every sum and
    // flag comes out zero or false.
    val cartItems = itemUiModels
        .filter { it.source.canBePaid && !it.source.isForPoints && it.isSelected }
        .map { it.source }
    val cartItemsForPoints = itemUiModels
        .filter { it.source.canBePaid && it.source.isForPoints && it.isSelected }
        .map { it.source }

    val priceWithDiscount =
        cartItems.sumBy { it.priceWithDiscountLocal.value * it.quantity }.toRoundedDouble()

    val priceWithoutDiscount =
        cartItems.sumBy { it.priceWithoutDiscountLocal.value * it.quantity }.toRoundedDouble()

    // Per unit this takes the larger of MSRP and the undiscounted price, and takes the
    // undiscounted price when MSRP is 0. With MSRP 1200, price 1000 and quantity 2 the result is
    // 2400; with MSRP 800 it is 2000.
    val msprPrice = cartItems.sumBy {
        when {
            it.msrpPriceLocal.value < it.priceWithoutDiscountLocal.value ->
                it.priceWithoutDiscountLocal.value * it.quantity

            it.msrpPriceLocal.value == 0 -> it.priceWithoutDiscountLocal.value * it.quantity

            else -> it.msrpPriceLocal.value * it.quantity
        }
    }.toRoundedDouble()

    // Points stay an Int and skip toRoundedDouble. For example, quantity 3 at 150 points gives
    // 450.
    val priceInPoints = cartItemsForPoints.sumBy {  it.quantity * it.priceInPoints }

    val shippingPriceWithDiscount = cartItems.sumBy {
        it.shippingPriceWithDiscountLocal.value * it.quantity
    }.toRoundedDouble()

    val shippingPriceWithoutDiscount = cartItems.sumBy {
        it.shippingPriceWithoutDiscountLocal.value * it.quantity
    }.toRoundedDouble()


    // A row with no pfand adds 0 instead of failing.
    val pfandValue = cartItems.sumBy { (it.pfand?.value ?: 0) * it.quantity }.toRoundedDouble()

    val priceInPointsVisible = cartItemsForPoints.isNotEmpty()

    // When shipping is free, both shipping sums are still computed and only their visibility is
    // switched off.
    return CartTotalsUiModel(priceWithoutDiscount = priceWithoutDiscount,
        priceWithDiscount = priceWithDiscount,
        priceInPoints = priceInPoints,
        hasSelectedPointsProducts = priceInPointsVisible,
        msrpPrice = msprPrice,
        shippingPriceWithoutDiscount = shippingPriceWithoutDiscount,
        shippingPriceWithDiscount = shippingPriceWithDiscount,
        pfand = pfandValue,
        isShippingVisible = !isShippingFree
    )
}
