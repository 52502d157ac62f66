/*
 * A ConstraintLayout that shows one of seven address-form layouts, picked by a numeric form type,
 * and forwards focus, click and text-change events from its fields to a Listener.
 * setAddressFormType inflates the chosen layout. inflateLayout then rebinds every view field with
 * ButterKnife, attaches watchers and filters, and refills the new views from the last AddressItem
 * passed to bindAddress. During that refill listenerDisable is set, so no onFieldTextChanged
 * events fire. bindCountry and setPhoneCode change postcode input and phone-code text after a
 * country or code is chosen. All view fields are nullable and are reached only through safe calls.
 */
package com.zalvovik.screen.addressedit.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.support.constraint.ConstraintLayout
import android.support.design.widget.TextInputEditText
import android.support.design.widget.TextInputLayout
import android.support.v4.content.ContextCompat
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.View

import butterknife.BindView
import butterknife.ButterKnife

import com.zalvovik.R
import com.zalvovik.domain.model.AddressItem
import com.zalvovik.domain.model.country.CountryItem
import com.zalvovik.screen.address.AddressFieldType
import com.zalvovik.screen.address.AddressFieldType.*
import com.zalvovik.screen.core.filter.EmailInputFilter
import com.zalvovik.screen.core.filter.NameInputFilter
import com.zalvovik.screen.core.filter.SimpleTextWatcher
import com.zalvovik.utils.isPlaceholderOnly
import com.zalvovik.utils.setStartDrawable

class AddressFormWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object

    @BindView(R.id.tilPhoneCode)
    @JvmField
    var tilPhoneCode: TextInputLayout? = null
    @BindView(R.id.tilCountry)
    @JvmField
    var tilCountry: TextInputLayout? = null
    @BindView(R.id.tilFirstName)
    @JvmField
    var tilFirstName: TextInputLayout? = null
    @BindView(R.id.tilLastName)
    @JvmField
    var tilLastName: TextInputLayout? = null
    @BindView(R.id.tilCompany)
    @JvmField
    var tilCompany: TextInputLayout? = null
    @BindView(R.id.tilEmail)
    @JvmField
    var tilEmail: TextInputLayout? = null
    @BindView(R.id.tilPhone)
    @JvmField
    var tilPhone: TextInputLayout? = null
    @BindView(R.id.tilRegion)
    @JvmField
    var tilRegion: TextInputLayout? = null
    @BindView(R.id.tilStreet)
    @JvmField
    var tilStreet: TextInputLayout? = null
    @BindView(R.id.tilHouse)
    @JvmField
    var tilHouse: TextInputLayout? = null
    @BindView(R.id.tilApartment)
    @JvmField
    var tilApartment: TextInputLayout? = null
    @BindView(R.id.tilCity)
    @JvmField
    var tilCity: TextInputLayout? = null
    @BindView(R.id.tilPostcode)
    @JvmField
    var tilPostcode: TextInputLayout? = null

    @BindView(R.id.etPhoneCode)
    @JvmField
    var etPhoneCode: TextInputEditText? = null
    @BindView(R.id.etCountry)
    @JvmField
    var etCountry: TextInputEditText? = null
    @BindView(R.id.etFirstName)
    @JvmField
    var etFirstName: TextInputEditText? = null
    @BindView(R.id.etLastName)
    @JvmField
    var etLastName: TextInputEditText? = null
    @BindView(R.id.etCompany)
    @JvmField
    var etCompany: TextInputEditText? = null
    @BindView(R.id.etEmail)
    @JvmField
    var etEmail: TextInputEditText? = null
    @BindView(R.id.etPhone)
    @JvmField
    var etPhone: TextInputEditText? = null
    @BindView(R.id.etRegion)
    @JvmField
    var etRegion: TextInputEditText? = null
    @BindView(R.id.etStreet)
    @JvmField
    var etStreet: TextInputEditText? = null
    @BindView(R.id.etHouse)
    @JvmField
    var etHouse: TextInputEditText? = null
    @BindView(R.id.etApartment)
    @JvmField
    var etApartment: TextInputEditText? = null
    @BindView(R.id.etCity)
    @JvmField
    var etCity: TextInputEditText? = null
    @BindView(R.id.etPostcode)
    @JvmField
    var etPostcode: TextInputEditText? = null

    var listener: Listener? = null
    /**
     * While true, FieldTextWatcher drops text changes. Only inflateLayout sets it, but callers can
     * set it too because it is public.
     */
    var listenerDisable: Boolean = false
    /**
     * -1 means no layout has been inflated yet. setAddressFormType compares against it so that
     * asking for the same type twice does not rebuild the views.
     */
    private var addressFormType: Int = -1
    /**
     * The last item given to bindAddress, kept so a later layout switch can copy the same values
     * into the newly inflated fields.
     */
    private var addressItem: AddressItem? = null

    interface Listener {
        fun onFieldFocused(field: AddressFieldType)
        fun onPhoneCodeClicked()
        fun onCountryClicked()
        fun onFieldTextChanged(field: AddressFieldType, text: String)
    }

    fun setAddressFormType(addressFormType: Int) {
        if (this.addressFormType == addressFormType) return

        // A value outside 1..7 inflates nothing and leaves the current views in place. It is still
        // stored below, so calling again with, say, 9 returns early.
        when (addressFormType) {
            1 -> inflateLayout(R.layout.view_address_form_1_de)
            2 -> inflateLayout(R.layout.view_address_form_2_fr)
            3 -> inflateLayout(R.layout.view_address_form_3_uk)
            4 -> inflateLayout(R.layout.view_address_form_4_mal)
            5 -> inflateLayout(R.layout.view_address_form_5_es)
            6 -> inflateLayout(R.layout.view_address_form_6_ir)
            7 -> inflateLayout(R.layout.view_address_form_7_ru)
        }

        this.addressFormType = addressFormType
    }

    private fun inflateLayout(layoutId: Int) {
        // The flag is raised before the refill below, because setText on the new fields would
        // otherwise report every restored value as user input.
        listenerDisable = true

        // The old views are cleared first so the new layout does not stack on top of them.
        removeAllViews()
        View.inflate(context, layoutId, this)
        // Rebinding points every @BindView field at the new views. It must come before
        // bindFieldListeners, or the listeners would attach to the removed views.
        ButterKnife.bind(this)
        bindFieldListeners()

        addressItem?.let { bindAddress(it) }

        listenerDisable = false
    }

    private fun bindFieldListeners() {
        // Each edit text gets a watcher tagged with its own field type. Assigning filters replaces
        // any filters the layout declared.
        etFirstName?.addTextChangedListener(FieldTextWatcher(FIRST_NAME))
        etFirstName?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) listener?.onFieldFocused(FIRST_NAME)
        }
        etFirstName?.filters = arrayOf<InputFilter>(NameInputFilter())

        etLastName?.addTextChangedListener(FieldTextWatcher(LAST_NAME))
        etLastName?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) listener?.onFieldFocused(LAST_NAME)
        }
        etLastName?.filters = arrayOf<InputFilter>(NameInputFilter())

        etEmail?.addTextChangedListener(FieldTextWatcher(EMAIL))
        etEmail?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) listener?.onFieldFocused(EMAIL)
        }
        etEmail?.filters = arrayOf<InputFilter>(EmailInputFilter())

        etPhone?.addTextChangedListener(FieldTextWatcher(PHONE))
        etPhone?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) listener?.onFieldFocused(PHONE)
        }

        etStreet?.addTextChangedListener(FieldTextWatcher(STREET))
        etStreet?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) listener?.onFieldFocused(STREET)
        }

        etApartment?.addTextChangedListener(FieldTextWatcher(APARTMENT))
        etApartment?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) listener?.onFieldFocused(APARTMENT)
        }

        etCompany?.addTextChangedListener(FieldTextWatcher(COMPANY))
        etCompany?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) listener?.onFieldFocused(COMPANY)
        }

        // The house field reports as STREETNO, matching tilHouse in getFieldLayout.
        etHouse?.addTextChangedListener(FieldTextWatcher(STREETNO))
        etHouse?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) listener?.onFieldFocused(STREETNO)
        }

        etCity?.addTextChangedListener(FieldTextWatcher(CITY))
        etCity?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) listener?.onFieldFocused(CITY)
        }
        etCity?.filters = arrayOf<InputFilter>(NameInputFilter())

        etPostcode?.addTextChangedListener(FieldTextWatcher(POSTCODE))
        etPostcode?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) listener?.onFieldFocused(POSTCODE)
            // The hint is shown only while the field is focused
            if (hasFocus) {
                // The hint colour is applied after 300 ms, and only if the field still has focus
                // then. A quick focus-in and focus-out therefore leaves the hint hidden.
                etPostcode?.postDelayed({
                    if (etPostcode?.hasFocus() == true) {
                        etPostcode?.setHintTextColor(ContextCompat.getColor(context, R.color.black_alpha_20))
                    }
                }, 300)
            } else {
                // Losing focus hides the hint by making its colour transparent, not by removing
                // the hint text set in bindCountry.
                etPostcode?.setHintTextColor(Color.TRANSPARENT)
            }
        }

        // The phone code and country fields only report clicks. They have no text watcher, so
        // changes to them never reach onFieldTextChanged.
        etPhoneCode?.setOnClickListener { listener?.onPhoneCodeClicked() }
        etCountry?.setOnClickListener { listener?.onCountryClicked() }

        etRegion?.addTextChangedListener(FieldTextWatcher(REGION))
        etRegion?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) listener?.onFieldFocused(REGION)
        }
    }

    fun setFocusToTheField(field: AddressFieldType) {
        // UNKNOWN maps to null, so asking to focus it does nothing.
        getFieldLayout(field)?.requestFocus()
    }

    fun setFieldError(field: AddressFieldType, text: String?) {
        // Passing null clears any error shown on that field's layout.
        getFieldLayout(field)?.error = text
    }

    @SuppressLint("SetTextI18n")
    fun bindAddress(addressItem: AddressItem) {
        // When called from outside inflateLayout, listenerDisable is normally false, so each
        // setText below fires onFieldTextChanged for its field.
        this.addressItem = addressItem

        etFirstName?.setText(addressItem.firstName)
        etLastName?.setText(addressItem.lastName)
        etEmail?.setText(addressItem.email)
        etPhone?.setText(addressItem.phone)
        etStreet?.setText(addressItem.street)
        etHouse?.setText(addressItem.streetNo)
        etApartment?.setText(addressItem.apartment)
        etCompany?.setText(addressItem.company)
        etCity?.setText(addressItem.city)
        etRegion?.setText(addressItem.region)
        etPostcode?.setText(addressItem.zip)

        // The phone code is written only when it is non-null and non-empty. For example, "49"
        // becomes "+49"; otherwise the field keeps its previous text.
        addressItem.phoneCountry
                ?.phoneCode?.takeIf { it.isNotEmpty() }
                ?.let {
                    etPhoneCode?.setText("+${addressItem.phoneCountry?.phoneCode}")
                }

        // A null country name clears the country field.
        etCountry?.setText(addressItem.country?.name)
    }

    fun bindCountry(countryItem: CountryItem) {
        // The postcode field's context is used to resolve the hint string. If the current layout
        // has no postcode field, nothing below runs.
        val postcodeContext = etPostcode?.context ?: return

        val zipTemplate = countryItem.zipTemplate
        // A null or blank template leaves the previous hint unchanged instead of clearing it.
        if (zipTemplate != null && zipTemplate.isNotBlank()) {
            val hint = postcodeContext.getString(R.string.address_field_zipcode_template, zipTemplate)
            etPostcode?.hint = hint
        }

        // A numeric keyboard is used when zipRegex passes isPlaceholderOnly; otherwise free text
        // is allowed.
        etPostcode?.inputType = if (countryItem.zipRegex.isPlaceholderOnly()) {
            InputType.TYPE_CLASS_NUMBER
        } else {
            InputType.TYPE_CLASS_TEXT
        }

        etCountry?.setText(countryItem.name)
    }

    @SuppressLint("SetTextI18n")
    fun setPhoneCode(phoneCode: String) {
        // A non-blank code gets a leading plus, so "7" shows as "+7". A blank code such as "  "
        // clears both the text and the start drawable.
        if (!phoneCode.isBlank()) {
            etPhoneCode?.setText("+$phoneCode")
        } else {
            etPhoneCode?.setText(null)
            etPhoneCode?.setStartDrawable(null)
        }
    }

    /**
     * The when is exhaustive over AddressFieldType. UNKNOWN is the only case with no layout, and
     * STREETNO maps to tilHouse.
     */
    private fun getFieldLayout(field: AddressFieldType): TextInputLayout? {
        return when (field) {
            FIRST_NAME -> tilFirstName
            LAST_NAME -> tilLastName
            EMAIL -> tilEmail
            PHONE -> tilPhone
            STREET -> tilStreet
            APARTMENT -> tilApartment
            STREETNO -> tilHouse
            COUNTRY -> tilCountry
            COMPANY -> tilCompany
            REGION -> tilRegion
            CITY -> tilCity
            POSTCODE -> tilPostcode
            PHONE_CODE -> tilPhoneCode
            UNKNOWN -> null
        }
    }

    /**
     * An inner class, so it reads the widget's current listener and listenerDisable at each change
     * rather than copies taken when it was created.
     */
    inner class FieldTextWatcher(private val fieldType: AddressFieldType) : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            if (listenerDisable) return
            // A null Editable is reported as an empty string, so the listener never receives null.
            listener?.onFieldTextChanged(fieldType, s?.toString() ?: "")
        }
    }
}
