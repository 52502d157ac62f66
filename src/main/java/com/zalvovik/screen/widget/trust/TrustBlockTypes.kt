/*
 * Holds the string keys that name trust block kinds: delivery, two returns variants and buyer
 * protection.
 */
package com.zalvovik.screen.widget.trust

object TrustBlockTypes {
    const val DELIVERY: String = "delivery"
    const val RETURNS_DIALOG: String = "returnsDialog"
    const val RETURNS_SCREEN: String = "returnsScreen"

    const val BUYER_PROTECTION: String = "buyerProtection"
}
