/*
 * Holds one immutable snapshot of the screen: the apply button flags, the address and store lists
 * (null until loaded), and the chosen address and store.
 */
package com.zalvovik.screen.paymentaddress.presenter

import com.zalvovik.domain.model.AddressItem
import com.zalvovik.domain.model.StoreItem

data class ChoosePaymentAddressState(
    val isApplyButtonEnabled: Boolean = true,
    val isApplyButtonLoading: Boolean = false,
    val deliveryAddresses: List<AddressItem>? = null,
    val selectedDeliveryAddress: AddressItem? = null,
    val stores: List<StoreItem>? = null,
    val selectedStore: StoreItem? = null
)
