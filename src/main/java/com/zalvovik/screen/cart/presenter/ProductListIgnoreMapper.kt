/*
 * Discards a voucher list of any size and returns Idle, so the vouchers are not forwarded.
 */
package com.zalvovik.screen.cart.presenter

import com.zalvovik.domain.model.VoucherItem
import com.zalvovik.elm.Idle
import io.reactivex.functions.Function

object ProductListIgnoreMapper : Function<List<VoucherItem>, Idle> {
    override fun apply(it: List<VoucherItem>): Idle = Idle
}
