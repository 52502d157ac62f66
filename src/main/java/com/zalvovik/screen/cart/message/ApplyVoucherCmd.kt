/*
 * Value-compared command wrapping a single VoucherUiModel, extending Command.
 */
package com.zalvovik.screen.cart.message

import com.zalvovik.elm.Command
import com.zalvovik.screen.cart.view.voucher.VoucherUiModel

data class ApplyVoucherCmd(
    val voucherUiModel: VoucherUiModel
) : Command()
