/*
 * Operations the presenter drives on the currency screen: show the list, toggle list, error and
 * loading visibility, and return a choice.
 */
package com.zalvovik.screen.currencies.view.controller

import com.zalvovik.data.cloud.api.model.CurrencyItem
import com.zalvovik.screen.core.view.BaseView

interface CurrenciesView : BaseView {

    fun returnCurrency(currencyItem: CurrencyItem)
    fun showCurrencies(result: List<CurrencyUiModel>)
    fun setListVisible(visible: Boolean)
    fun setErrorVisible(visible: Boolean)
    fun setLoading(visible: Boolean)
}
