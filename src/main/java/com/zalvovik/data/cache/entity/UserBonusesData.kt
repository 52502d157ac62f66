/*
 * Holds a user's bonus totals: point balance, points earned and products bought.
 */
package com.zalvovik.data.cache.entity

data class UserBonusesData(
        val balance: Int,
        val totalPointsGot: Int,
        val totalProductsBought: Int
)
