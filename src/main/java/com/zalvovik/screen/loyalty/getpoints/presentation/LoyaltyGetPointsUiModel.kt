/*
 * Holds one display row: title, body text and points text, all nullable.
 */
package com.zalvovik.screen.loyalty.getpoints.presentation

data class LoyaltyGetPointsUiModel(
        val title: String?,
        val body: String?,
        val points: String?
)
