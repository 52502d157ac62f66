/*
 * Message whose only payload is a non-null CurrencyItem.
 */
package com.zalvovik.screen.profile.settings.command

import com.zalvovik.elm.Message
import com.zalvovik.data.cloud.api.model.CurrencyItem

data class OnCurrencyUpdatedMsg(val updatedCurrency: CurrencyItem) : Message()
