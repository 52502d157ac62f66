/*
 * Holds three fixed strings: payment provider, delivery type and currency.
 */
package com.zalvovik.analytics

object PaymentDefaults {
    val paymentProvider = "Klarna"
    val deliveryType = "Standard"
    val currency = "EUR"
}
