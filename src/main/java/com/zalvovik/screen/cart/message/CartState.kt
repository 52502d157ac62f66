package com.zalvovik.screen.cart.message

import com.zalvovik.elm.BaseState
import com.zalvovik.domain.model.AddressItem
import com.zalvovik.domain.model.PurchaseType
import com.zalvovik.domain.model.payment.PaymentMethod
import com.zalvovik.screen.cart.model.CartTotalsUiModel
import com.zalvovik.screen.cart.view.bottom.CartBottomContainerUiModel
import com.zalvovik.screen.cart.view.topcontainer.CartTopContainerUiModel
import com.zalvovik.screen.cart.view.voucher.VoucherUiModel
import com.zalvovik.screen.core.cart.item.CartItemUiModel

/**
 * Fields without defaults (explicitOpen, isKlarnaPayment, language, userCountryName,
 * totalsUiModel, isInStoreMode) must be given on every construction.
 */
data class CartState(
    val isEmpty: Boolean = true,
    val itemUiModels: List<CartItemUiModel> = listOf(),
    val currentPromocode: String? = null,
    val isPromocodeApplied: Boolean = false,
    val vouchers: List<VoucherUiModel> = listOf(),
    val areVouchersLoaded: Boolean = false,
    val showVouchers: Boolean = false,
    val explicitOpen: Boolean,
    val isKlarnaPayment: Boolean,
    val paymentInfo: PaymentMethod? = null,
    val selectedAddress: AddressItem? = null,
    val sentCartViewAnalyticsEvent: Boolean = false,
    val buyButtonVisible: Boolean = true,
    val isFooterLoading: Boolean = true,
    val currencyKey: String = "EUR",
    val language: String,
    val showExpensiveDialog: Boolean = false,
    val didShowMinimalDialog: Boolean = false,
    val buyBtnLabel: String = "",
    val isBuyButtonActive: Boolean = true,
    val paymentBtnsEnabled: Boolean = true,
    val paymentBtnsVisible: Boolean = false,
    val promoCodeText: String= "",
    val promoError: String? = null,
    val isOneHourVoucherActive: Boolean = false,
    val oneHourSecsLeft: Int? = null,
    val userCountryName: String,
    val pointsBalance: Int = 0,
    val wheelSecondsLeft: Int? = null,
    val totalsUiModel: CartTotalsUiModel?,
    val isRemovingSelectedCartItems: Boolean = false,
    val isInStoreMode: Boolean
) : BaseState() {

    /**
     * These body properties are outside the data class's equals, hashCode and copy, so every
     * copy() runs init again and rebuilds them from the new values.
     */
    val summaryUiModel: CartTopContainerUiModel
    val fulfilmentType: PurchaseType
    val itemCount: Int
    val footerUiModel: CartBottomContainerUiModel

    init {
        // A missing address or payment method shows as an empty string, not null.
        summaryUiModel = CartTopContainerUiModel(
            paymentBtnsVisible,
            selectedAddress?.formatAddress() ?: "",
            paymentInfo?.label ?: "",
            paymentBtnsEnabled,
            oneHourSecsLeft,
            showVouchers,
            vouchers
        )
        // Must be assigned before footerUiModel, which reads it.
        fulfilmentType = if (isInStoreMode) PurchaseType.Offline else PurchaseType.Online

        // in store mode the count is the summed quantity of all items
        itemCount = if (isInStoreMode) {
            // Items with quantities 3 and 1 count as 4 here but as 2 online; an empty cart gives
            // 0.
            itemUiModels.sumBy { it.source.quantity }
        } else {
            itemUiModels.size
        }

        // Vouchers are switched off in store mode.
        footerUiModel = CartBottomContainerUiModel(
            isPromocodeInputVisible = !isInStoreMode,
            isPromocodeAppliedLabelVisible = isPromocodeApplied,
            promocodeErrorMessage = promoError,
            totalsModel = totalsUiModel,
            currencyKey = currencyKey,
            language = language,
            cartType = fulfilmentType
        )
    }

    // the buy button is active only if at least one selected item is purchasable
    fun resetCartState(): CartState = copy(
        isBuyButtonActive = itemUiModels.any { item -> item.isSelected && item.source.canBePaid })
}
