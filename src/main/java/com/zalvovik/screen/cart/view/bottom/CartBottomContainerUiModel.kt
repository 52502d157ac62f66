package com.zalvovik.screen.cart.view.bottom

import com.zalvovik.domain.model.PurchaseType
import com.zalvovik.screen.cart.model.CartTotalsUiModel

/**
 * @param promocodeErrorMessage - promocode error
 * @param totalsModel - holds cart totals.
 * */
data class CartBottomContainerUiModel(
    val isPromocodeInputVisible: Boolean,
    val isPromocodeAppliedLabelVisible: Boolean,
    val promocodeErrorMessage: String?,
    val totalsModel: CartTotalsUiModel?,
    val currencyKey: String,
    val language: String,
    val cartType: PurchaseType
)
