/*
 * Carries the complete currency, country and gender to save, plus the previous values; the reducer
 * sets only the rollback field it changed, and the others stay null.
 */
package com.zalvovik.screen.profile.settings.command

import com.zalvovik.data.cloud.api.model.CurrencyItem
import com.zalvovik.domain.model.country.CountryItem
import com.zalvovik.domain.model.user.Gender
import com.zalvovik.elm.Command

internal data class UpdatePersonalizationCmd(
    val currency: CurrencyItem,
    val country: CountryItem,
    val gender: Gender,
    val rollbackCurrency: CurrencyItem? = null,
    val rollbackCountry: CountryItem? = null,
    val rollbackGender: Gender? = null
) : Command()
