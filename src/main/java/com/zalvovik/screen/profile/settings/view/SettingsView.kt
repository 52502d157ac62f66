/*
 * Defines the calls SettingsPresenter uses to drive the settings screen: filling row descriptions,
 * toggling row visibility, showing the gender dialog and the geo-settings prompt, and displaying
 * the version text. SettingsController implements it.
 */
package com.zalvovik.screen.profile.settings.view

import com.zalvovik.data.cloud.api.model.CurrencyItem
import com.zalvovik.domain.model.country.CountryItem
import com.zalvovik.domain.model.user.Gender
import com.zalvovik.screen.core.view.BaseView

interface SettingsView : BaseView {

    fun showCountry(country: CountryItem)
    fun showGenderDialog(gender: Gender)
    fun setGender(gender: String)
    fun setSignOutVisible(visible: Boolean)
    fun setDeveloperVisible(visible: Boolean, animate: Boolean)
    fun showCurrencySymbol(currency: CurrencyItem)
    fun setVersion(versionText: String)
    fun setGeoPermissionVisible(visible: Boolean)
    fun showGeoSettingsPrompt()
}
