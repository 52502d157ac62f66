/*
 * Enumerates the kinds of loyalty history events, from registration and orders to refunds and
 * lootbox finds.
 */
package com.zalvovik.domain.model.loyalty

enum class LoyaltyType {
    REGISTRATION, OPEN_APP, WRITE_REVIEW, ORDER, OFFLINE_PURCHASE, POINTS_REDEEMED, MANAGER_CHANGE, REFUND, CHECK_IN, CHECKOUT, FIND_LOOT_BOX
}
