/*
 * Display state for the loyalty balance row: the points text and two visibility flags.
 */
package com.zalvovik.screen.core.loyalty.balance.model

data class LoyaltyBalanceUiModel(
        val availablePoints: String,
        val isAvailablePointsVisible: Boolean,
        val isBalanceProgressBarVisible: Boolean
)
