/*
 * Enumerates three address kinds: delivery, store, or delivery and store together.
 */
package com.zalvovik.screen.paymentaddress.presenter

enum class PaymentAddressType {
    DELIVERY,
    STORE,
    DELIVERY_AND_STORE
}
