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
 * Fields without defaults (explicitOpen, isKlarnaPayment, language, countryName,
 * cartTotals, isOffline) must be given on every construction.
 */
data class CartState(
    val isEmpty: Boolean = true,
    val items: List<CartItemUiModel> = listOf(),
    val currentPromocode: String? = null,
    val isPromocodeApplied: Boolean = false,
    val vouchers: List<VoucherUiModel> = listOf(),
    val vouchersLoaded: Boolean = false,
    val showVouchers: Boolean = false,
    val explicitOpen: Boolean,
    val isKlarnaPayment: Boolean,
    val paymentMethod: PaymentMethod? = null,
    val selectedAddress: AddressItem? = null,
    val sentCartViewAnalyticsEvent: Boolean = false,
    val buyButtonVisible: Boolean = true,
    val footerLoading: Boolean = true,
    val currencyKey: String = "EUR",
    val language: String,
    val showExpensiveDialog: Boolean = false,
    val didShowMinimalDialog: Boolean = false,
    val buyBtnLabel: String = "",
    val isBuyButtonActive: Boolean = true,
    val isBuyButtonEnabled: Boolean = true,
    val paymentBtnsEnabled: Boolean = true,
    val paymentBtnsVisible: Boolean = false,
    val promoCodeText: String= "",
    val promoError: String? = null,
    val isOneHourVoucherActive: Boolean = false,
    val oneHourTimeLeft: Int? = null,
    val countryName: String,
    val loyaltyPoints: Int = 0,
    val wheelTimeLeft: Int? = null,
    val cartTotals: CartTotalsUiModel?,
    val isRemovingCheckedItems: Boolean = false,
    val isOffline: Boolean,
    val isBannerVisible: Boolean = true,
    val isGuest: Boolean,
    // The in-store flag the count update carries, so it changes the Offline basket when true.
    val loyaltyProgram: Boolean,
    val countryCode: String,
    val hasTimerVoucher: Boolean,
    val isLoading: Boolean = false,
    val vouchersReceived: Boolean = false
) : BaseState() {

    /**
     * The cart program's opening state: not yet explicitly opened, no Klarna payment, and prices
     * formatted in the language of the country code given.
     */
    constructor(
        isGuest: Boolean,
        loyaltyProgram: Boolean,
        countryCode: String,
        countryName: String,
        currencyKey: String,
        isOffline: Boolean,
        hasTimerVoucher: Boolean,
        cartTotals: CartTotalsUiModel?
    ) : this(
        explicitOpen = false,
        isKlarnaPayment = false,
        currencyKey = currencyKey,
        language = countryCode,
        countryName = countryName,
        cartTotals = cartTotals,
        isOffline = isOffline,
        isGuest = isGuest,
        loyaltyProgram = loyaltyProgram,
        countryCode = countryCode,
        hasTimerVoucher = hasTimerVoucher
    )

    /**
     * These body properties are outside the data class's equals, hashCode and copy, so every
     * copy() runs init again and rebuilds them from the new values.
     */
    val summaryUiModel: CartTopContainerUiModel
    val fulfilmentType: PurchaseType
    val itemCount: Int
    val footerUiModel: CartBottomContainerUiModel
    val itemUiModels: List<CartItemUiModel> get() = items
    // The checkout footer shows while at least one item is selected.
    val checkoutVisible: Boolean get() = itemUiModels.any { it.isSelected }

    init {
        // A missing address or payment method shows as an empty string, not null.
        summaryUiModel = CartTopContainerUiModel(
            paymentBtnsVisible,
            selectedAddress?.formatAddress() ?: "",
            paymentMethod?.label ?: "",
            paymentBtnsEnabled,
            oneHourTimeLeft,
            showVouchers,
            vouchers
        )
        // Must be assigned before footerUiModel, which reads it.
        fulfilmentType = if (isOffline) PurchaseType.Offline else PurchaseType.Online

        // in store mode the count is the summed quantity of all items
        itemCount = if (isOffline) {
            // Items with quantities 3 and 1 count as 4 here but as 2 online; an empty cart gives
            // 0.
            itemUiModels.sumBy { it.source.quantity }
        } else {
            itemUiModels.size
        }

        // Vouchers are switched off in store mode.
        footerUiModel = CartBottomContainerUiModel(
            isPromocodeInputVisible = !isOffline,
            isPromocodeAppliedLabelVisible = isPromocodeApplied,
            promocodeErrorMessage = promoError,
            totalsModel = cartTotals,
            currencyKey = currencyKey,
            language = language,
            cartType = fulfilmentType
        )
    }

    // the buy button is active only if at least one selected item is purchasable
    fun normalized(): CartState = copy(
        isBuyButtonActive = itemUiModels.any { item -> item.isSelected && item.source.canBePaid })
}
