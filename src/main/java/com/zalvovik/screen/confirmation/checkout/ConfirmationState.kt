/*
 * Holds one immutable snapshot of the checkout confirmation screen: the loaded address and payment
 * method, the single cart item, promocode and order progress, editability and visibility flags,
 * and display texts.
 */
package com.zalvovik.screen.confirmation.checkout

import com.zalvovik.domain.Optional
import com.zalvovik.elm.BaseState
import com.zalvovik.screen.core.cart.item.CartItemUiModel

data class ConfirmationState(
    val deliveryAddress: Optional<String>? = null,
    val paymentMethod: Optional<String>? = null,
    val cartItem: CartItemUiModel? = null,
    val isApplyingPromocode: Boolean = false,
    val promocodeError: String? = null,
    val isPromocodeApplied: Boolean = false,
    val isCreatingOrder: Boolean = false,
    val userCountryCode: String? = null,
    val isAddressEditable: Boolean = false,
    val isPaymentMethodEditable: Boolean = false,
    val isShippingVisible: Boolean = true,
    val footerButtonText: String = "",
    val deliveryTitle: String
) : BaseState()
