/*
 * Contract the countries presenter uses to drive the picker screen: showing results for a query,
 * toggling the loading, error, content and save states, and delivering the chosen country.
 */
package com.zalvovik.screen.countries.view.controller

import com.zalvovik.domain.model.country.CountryItem
import com.zalvovik.screen.core.view.BaseView

interface CountriesView : BaseView {
  fun showMessage(message: String)
  fun showCountries(countries: List<CountryItem>, searchQuery: String?)
  fun setNetworkErrorVisible(isVisible: Boolean)
  fun returnChosenCountry(country: CountryItem)
  fun setLoadingVisible(isVisible: Boolean)
  fun setContentVisible(isVisible: Boolean)
  fun setSaveLoading(isLoading: Boolean)
  fun setSaveEnabled(isEnabled: Boolean)
}
