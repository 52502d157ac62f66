/*
 * Lists the three states a loyalty entry can be in.
 */
package com.zalvovik.domain.model.loyalty

enum class LoyaltyStatus {
    COMPLETED, PENDING, CANCELED
}
