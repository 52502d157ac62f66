/*
 * Keeps only the vouchers whose displayPositions include Basket, in their original order; an empty
 * input or no match gives an empty list.
 */
package com.zalvovik.screen.cart.presenter

import com.zalvovik.domain.model.DisplayPosition
import com.zalvovik.domain.model.VoucherItem
import io.reactivex.functions.Function

object BasketFilterMapper : Function<List<VoucherItem>, List<VoucherItem>> {
    override fun apply(it: List<VoucherItem>): List<VoucherItem> = it.filter { voucher ->
        voucher.displayPositions.contains(DisplayPosition.Basket)
    }
}
