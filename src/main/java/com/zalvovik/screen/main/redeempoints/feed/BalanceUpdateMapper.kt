/*
 * Wraps each loyalty balance UI model in an OnBalanceUpdated message, as an RxJava mapping
 * function applied to the presenter's balance stream.
 */
package com.zalvovik.screen.main.redeempoints.feed

import com.zalvovik.screen.core.loyalty.balance.model.LoyaltyBalanceUiModel
import io.reactivex.functions.Function

object BalanceUpdateMapper : Function<LoyaltyBalanceUiModel, OnBalanceUpdated> {
    override fun apply(it: LoyaltyBalanceUiModel): OnBalanceUpdated {
        return it.toBalanceUpdate()
    }

    private fun LoyaltyBalanceUiModel.toBalanceUpdate(): OnBalanceUpdated {
        return OnBalanceUpdated(this)
    }

}
