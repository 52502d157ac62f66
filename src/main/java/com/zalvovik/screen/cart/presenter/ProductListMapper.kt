/*
 * Wraps the voucher list, unfiltered and unchanged, in VouchersReceivedMsg for delivery as a
 * message.
 */
package com.zalvovik.screen.cart.presenter

import com.zalvovik.domain.model.VoucherItem
import com.zalvovik.screen.cart.message.VouchersReceivedMsg
import io.reactivex.functions.Function

object ProductListMapper : Function<List<VoucherItem>, VouchersReceivedMsg> {
    override fun apply(it: List<VoucherItem>): VouchersReceivedMsg = VouchersReceivedMsg(it)
}
