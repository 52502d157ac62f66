package com.zalvovik.analytics

/**
 * Fixed strings for payment events. As plain vals on an object, they are set once on first access
 * and never reassigned.
 */
object PaymentDefaults {
    val PAYMENT_PROVIDER = "Klarna"
    val DELIVERY_TYPE = "Standard"
    val CURRENCY = "EUR"
}
