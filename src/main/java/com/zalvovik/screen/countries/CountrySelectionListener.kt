/*
 * Callback contract for receiving a chosen country together with its PhoneOrCountryMode.
 */
package com.zalvovik.screen.countries

import com.zalvovik.domain.model.country.CountryItem
import com.zalvovik.screen.address.PhoneOrCountryMode

interface CountrySelectionListener {
    fun onCountrySelected(countryItem: CountryItem, mode: PhoneOrCountryMode)
}
