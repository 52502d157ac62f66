/*
 * Message carrying a loyalty balance; the balance field is nullable.
 */
package com.zalvovik.screen.main.redeempoints.feed

import com.zalvovik.elm.Message
import com.zalvovik.screen.core.loyalty.balance.model.LoyaltyBalanceUiModel

data class OnBalanceUpdated(
    val balance: LoyaltyBalanceUiModel?
) : Message()
