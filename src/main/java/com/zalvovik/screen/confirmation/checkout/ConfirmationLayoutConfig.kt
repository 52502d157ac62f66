/*
 * Holds five values, three flags and two texts, that set up the confirmation layout.
 */
package com.zalvovik.screen.confirmation.checkout

data class ConfirmationLayoutConfig(
    val isAddressEditable: Boolean,
    val isPaymentMethodEditable: Boolean,
    val confirmationButtonText: String,
    val isShippingVisible: Boolean,
    val deliveryTitle: String,
)
