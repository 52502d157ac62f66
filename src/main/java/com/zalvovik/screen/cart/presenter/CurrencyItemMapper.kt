/*
 * Wraps a currency item in the profile settings' OnCurrencyUpdatedMsg, so the cart side reuses
 * that message type.
 */
package com.zalvovik.screen.cart.presenter

import com.zalvovik.data.cloud.api.model.CurrencyItem
import com.zalvovik.screen.profile.settings.command.OnCurrencyUpdatedMsg
import io.reactivex.functions.Function

object CurrencyItemMapper : Function<CurrencyItem, OnCurrencyUpdatedMsg> {
    override fun apply(it: CurrencyItem): OnCurrencyUpdatedMsg = OnCurrencyUpdatedMsg(it)
}
