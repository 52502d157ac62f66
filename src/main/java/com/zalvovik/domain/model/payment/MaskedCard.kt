/*
 * Card display data; displayText yields "Visa: … 4242" for a Visa ending 4242.
 */
package com.zalvovik.domain.model.payment

class MaskedCard(val brand: String, val last4: String, val holder: String) {
    val displayText: String
        get() = "$brand: \u2026 $last4"
}
