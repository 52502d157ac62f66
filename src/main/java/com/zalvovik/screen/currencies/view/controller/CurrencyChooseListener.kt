/*
 * Implemented by a controller that wants the currency picked on this screen.
 */
package com.zalvovik.screen.currencies.view.controller

import com.zalvovik.data.cloud.api.model.CurrencyItem

interface CurrencyChooseListener {

    fun onCurrencyChosen(currencyItem: CurrencyItem)
}
