/*
 * Sets what the presenter can tell the address screen to show: address data, country, phone code,
 * field errors and focus, loading state, button text and messages. Each call only updates the
 * display and returns nothing.
 */
package com.zalvovik.screen.address.view.controller

import com.zalvovik.domain.model.AddressItem
import com.zalvovik.domain.model.country.CountryItem
import com.zalvovik.screen.address.AddressFieldType
import com.zalvovik.screen.core.view.BaseView

interface AddressEditView : BaseView {

    fun showAddress(addressItem: AddressItem)

    fun showCountry(countryItem: CountryItem)

    fun showPhoneCode(phoneCode: String)

    fun setFocusToField(fieldType: AddressFieldType)

    /**
     * The description is nullable, and implementations pass it through to the field as given.
     */
    fun showFieldError(fieldType: AddressFieldType, description: String?)

    fun setSecureDeliveryVisible(isVisible: Boolean)

    fun showFlag(flagUrl: String)

    /**
     * The form type is a plain integer code that the controller forwards to the form widget.
     */
    fun setAddressFormType(addressFormType: Int)

    /**
     * When true, the implementation also disables the save button.
     */
    fun setLoading(loading: Boolean)

    fun setButtonText(text: String)

    fun showError(error: String)

    fun hideKeyboard()
}
