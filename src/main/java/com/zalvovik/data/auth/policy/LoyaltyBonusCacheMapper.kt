/*
 * Copies a loyalty item's balance and two lifetime totals into its cache entity; the offline
 * check-in count is not carried over.
 */
package com.zalvovik.data.auth.policy

import com.zalvovik.data.cache.entity.UserBonusesData
import com.zalvovik.domain.model.loyalty.UserBonusesItem

class LoyaltyBonusCacheMapper {

    fun toCache(item: UserBonusesItem): UserBonusesData {
        return UserBonusesData(
            item.balance,
            item.totalPointsGot,
            item.totalProductsBought
        )
    }
}
