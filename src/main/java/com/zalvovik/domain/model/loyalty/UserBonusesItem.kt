/*
 * Sums up a user's bonus balance and totals; the offline check-in count may be null.
 */
package com.zalvovik.domain.model.loyalty

data class UserBonusesItem(
    val balance: Int,
    val totalPointsGot: Int,
    val totalProductsBought: Int,
    val totalOfflineCheckIns: Int?
)
