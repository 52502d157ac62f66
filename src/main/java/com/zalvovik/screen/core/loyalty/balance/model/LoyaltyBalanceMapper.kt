/*
 * Turns an optional points balance into display state for the balance row. A present balance shows
 * its formatted points and hides the progress bar, and an absent one does the reverse.
 */
package com.zalvovik.screen.core.loyalty.balance.model

import com.zalvovik.domain.Optional
import com.zalvovik.utils.presentation.ThousandsFormatter

class LoyaltyBalanceMapper {
    /**
     * With no value, get() yields null and availablePoints falls back to an empty string.
     */
    fun toUiModel(balance: Optional<Int>): LoyaltyBalanceUiModel {
        return LoyaltyBalanceUiModel(
                availablePoints = balance.get()?.let { value -> ThousandsFormatter.format(value) } ?: "",
                isAvailablePointsVisible = balance is Optional.Some,
                isBalanceProgressBarVisible = balance is Optional.None
        )
    }
}
