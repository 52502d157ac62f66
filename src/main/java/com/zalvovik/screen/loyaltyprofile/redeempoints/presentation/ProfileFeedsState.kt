/*
 * Immutable screen snapshot that the presenter replaces via copy and renders in full.
 */
package com.zalvovik.screen.loyaltyprofile.redeempoints.presentation

data class ProfileFeedsState(
    val items: ProfileFeedsElementsPositioner,
    val isLoading: Boolean = false,
    val isAfterError: Boolean = false,
    val pointsCategoryId: String? = null
)
