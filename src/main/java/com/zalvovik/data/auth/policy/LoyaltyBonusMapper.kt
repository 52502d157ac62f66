/*
 * Turns the network loyalty bonus record into the domain bonus item. Balance and both lifetime
 * totals are copied as they are, but an offline check-in count of zero is stored as null.
 */
package com.zalvovik.data.auth.policy

import com.zalvovik.data.cloud.api.model.LoyaltyUserBonusesDto
import com.zalvovik.domain.model.loyalty.UserBonusesItem

class LoyaltyBonusMapper {

    fun toDomain(dto: LoyaltyUserBonusesDto): UserBonusesItem {
        return UserBonusesItem(
            balance = dto.balance,
            totalPointsGot = dto.totalPointsGot,
            totalProductsBought = dto.totalProductsBought,
            totalOfflineCheckIns = dto.totalOfflineCheckIns.nonZeroOrNull()
        )
    }

    /**
     * For example, 0 becomes null, 3 stays 3, and null stays null.
     */
    private fun Int?.nonZeroOrNull(): Int? = this.takeIf { it != 0 }
}
