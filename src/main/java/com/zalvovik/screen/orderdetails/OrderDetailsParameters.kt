/*
 * Launch inputs for the order details screen, where the nullable fields may be absent.
 */
package com.zalvovik.screen.orderdetails

data class OrderDetailsParameters(
    val orderId: String,
    val productId: String,
    val showConfirmDeliveryDialog: Boolean,
    val userConfirmedDeliveryPushwooshEvent: String?,
    val isOffline: Boolean?
)
