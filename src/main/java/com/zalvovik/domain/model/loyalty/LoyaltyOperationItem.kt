/*
 * Holds one loyalty operation with a typed kind, points and amount, while its status stays raw
 * text.
 */
package com.zalvovik.domain.model.loyalty

data class LoyaltyOperationItem(
    val type: LoyaltyOperationType,
    val points: Int,
    val status: String,
    val amount: Int
)
