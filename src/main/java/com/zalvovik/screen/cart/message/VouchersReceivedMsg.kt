/*
 * Value-compared message carrying a list of VoucherItem domain models.
 */
package com.zalvovik.screen.cart.message

import com.zalvovik.domain.model.VoucherItem
import com.zalvovik.elm.Message

data class VouchersReceivedMsg(
    val vouchers: List<VoucherItem>
) : Message()
