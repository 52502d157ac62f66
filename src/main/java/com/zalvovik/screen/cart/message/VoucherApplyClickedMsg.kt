/*
 * Value-compared message wrapping the VoucherUiModel it was created with.
 */
package com.zalvovik.screen.cart.message

import com.zalvovik.elm.Message
import com.zalvovik.screen.cart.view.voucher.VoucherUiModel

data class VoucherApplyClickedMsg(
    val voucher: VoucherUiModel
) : Message()
