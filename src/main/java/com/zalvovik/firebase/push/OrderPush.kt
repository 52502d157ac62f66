/*
 * Push variant that adds a required order id, a flag for the delivery confirmation dialog and an
 * optional event name.
 */
package com.zalvovik.firebase.push

class OrderPush(
    val orderId: String,
    val showConfirmDeliveryDialog: Boolean,
    val userConfirmedDeliveryPushwooshEvent: String?,
    title: String,
    body: String,
) : Push(title, body)
