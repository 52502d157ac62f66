/*
 * Immutable snapshot of the loyalty profile screen, with numbers already turned into text; it is
 * updated through copy, and numericUserId has no default.
 */
package com.zalvovik.screen.loyaltyprofile.main.presentation

data class LoyaltyProfileState(
    val isQrCodeVisible: Boolean = false,
    val qrCode: String? = null,
    val numericUserId: String,
    val userName: String = "",
    val pointsBalance: String = "",
    val lifetimePoints: String = "",
    val productsRedeemed: String = "",
    val totalOfflineCheckIns: String = ""
)
