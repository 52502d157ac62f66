/*
 * Immutable state for the cart's top row, read field by field by CartTopContainerAdapter when it
 * binds.
 */
package com.zalvovik.screen.cart.view.topcontainer

import com.zalvovik.screen.cart.view.voucher.VoucherUiModel

data class CartTopContainerUiModel(val isDeliveryDetailsVisible: Boolean,
                                   val deliveryAddress: String,
                                   val paymentMethod: String,
                                   val arePaymentButtonsEnabled: Boolean,
                                   val voucherTimer: Int?,
                                   val isVoucherContainerVisible: Boolean,
                                   val vouchers: List<VoucherUiModel>)
