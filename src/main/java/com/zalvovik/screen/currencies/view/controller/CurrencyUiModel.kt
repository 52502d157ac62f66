/*
 * A list row: a currency plus whether it is shown as selected.
 */
package com.zalvovik.screen.currencies.view.controller

import com.zalvovik.data.cloud.api.model.CurrencyItem

data class CurrencyUiModel(
        val currencyItem: CurrencyItem,
        val selected: Boolean
)
