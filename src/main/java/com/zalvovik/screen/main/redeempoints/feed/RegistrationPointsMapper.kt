/*
 * Picks the points of the first REGISTRATION operation in a list and wraps them in
 * RegisterPointsMsg.
 */
package com.zalvovik.screen.main.redeempoints.feed

import com.zalvovik.domain.model.loyalty.LoyaltyOperationItem
import com.zalvovik.domain.model.loyalty.LoyaltyOperationType
import io.reactivex.functions.Function

object RegistrationPointsMapper : Function<List<LoyaltyOperationItem>, RegisterPointsMsg> {
    override fun apply(it: List<LoyaltyOperationItem>): RegisterPointsMsg {
        return it.findRegistrationPoints()
    }

    private fun List<LoyaltyOperationItem>.findRegistrationPoints(): RegisterPointsMsg {
        // Only the first match counts: two REGISTRATION items of 200 and 300 give 200, and an
        // empty list gives the fallback of 150.
        val item = firstOrNull {
            it.type == LoyaltyOperationType.REGISTRATION
        }
        return if (item != null) {
            RegisterPointsMsg(item.points)
        } else {
            RegisterPointsMsg(150)
        }
    }
}
