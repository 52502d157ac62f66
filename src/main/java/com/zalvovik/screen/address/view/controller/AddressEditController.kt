/*
 * Hosts the address add/edit screen as a Conductor controller. Its construction values are packed
 * into a Bundle, read back in the init block, and handed with the controller itself to the flow
 * component holder in setupComponent. User input flows one way, from the form widget, toolbar,
 * Continue button and checkbox into AddressPresenter calls. The presenter answers through the
 * AddressEditView methods, which only forward to the bound widgets. The presenter field is
 * lateinit, so getPresenter and every listener need it injected first, or property access throws.
 */
package com.zalvovik.screen.address.view.controller

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.design.widget.CoordinatorLayout
import android.support.design.widget.Snackbar
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.CheckBox
import butterknife.BindView
import com.bluelinelabs.conductor.Controller
import com.zalvovik.R
import com.zalvovik.domain.model.AddressItem
import com.zalvovik.domain.model.country.CountryItem
import com.zalvovik.screen.address.AddressFieldType
import com.zalvovik.screen.address.AddressMode
import com.zalvovik.screen.address.PhoneOrCountryMode
import com.zalvovik.screen.address.inject.AddressPresenter
import com.zalvovik.screen.addressedit.widget.AddressFormWidget
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.filter.BundleBuilder
import com.zalvovik.screen.core.view.setVisible
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.countries.CountrySelectionListener
import com.zalvovik.screen.flow.FlowId
import com.zalvovik.screen.widget.button.LoadableButton
import com.zalvovik.screen.widget.trust.SecureDeliveryView
import javax.inject.Inject

/**
 * The Bundle constructor is the one Conductor uses to recreate a controller, so every value must
 * come from args and not from the secondary constructor.
 */
class AddressEditController(
        args: Bundle
) : BaseController2(args), AddressEditView, CountrySelectionListener {

    @Inject lateinit var addressEditPresenter: AddressPresenter

    /**
     * Null means a new address; initToolbar picks the title from this.
     */
    private val addressId: String?

    @BindView(R.id.toolbarAddAddress) lateinit var toolbar: Toolbar
    @BindView(R.id.vAddressForm) lateinit var vAddressForm: AddressFormWidget
    @BindView(R.id.button) lateinit var btnContinue: LoadableButton
    @BindView(R.id.checkbox) lateinit var checkbox: CheckBox
    @BindView(R.id.clSnackbarContainer) lateinit var clSnackbarContainer: CoordinatorLayout
    @BindView(R.id.secureDeliveryView) lateinit var secureDeliveryView: SecureDeliveryView

    private val flowId: FlowId?
    private val isFlowStart: Boolean
    private val navContext: AddressMode

    /**
     * Reads back every value packed by the secondary constructor; keys that are absent give null
     * or false.
     */
    init {
        // RETAIN_DETACH keeps the view when the controller detaches, so the bound widgets and
        // their entered text survive while another screen covers this one.
        retainViewMode = Controller.RetainViewMode.RETAIN_DETACH
        addressId = args.getString(KEY_ADDRESS_ID)
        val nav = args.getSerializable(KEY_NAV_CONTEXT)
        // A missing or non-AddressMode value fails construction at once, so navContext is never
        // left unset.
        if (nav is AddressMode) {
            navContext = nav
        } else {
            throw IllegalArgumentException("Must be AddAddressNavModes")
        }
        // This reads back null when the secondary constructor got a null flowId, because that key
        // was then never written.
        flowId = args.getParcelable(KEY_FLOW_ID)
        // This falls back to false if the key is absent.
        isFlowStart = args.getBoolean(KEY_IS_FLOW_START)
    }
    /**
     * Example: AddressEditController(null, true, AddressMode.Add) stores no flow id, isFlowStart
     * true and no address id, so the toolbar later shows add_address.
     */
    constructor(flowId: FlowId?,
                isFlowStart: Boolean,
                navContext: AddressMode,
                addressId: String? = null) : this (BundleBuilder()
            .putStringUnchecked(KEY_ADDRESS_ID, addressId)
            .putSerializable(KEY_NAV_CONTEXT, navContext)
            .putParcelableIfNotNull(KEY_FLOW_ID, flowId)
            .putBoolean(KEY_IS_FLOW_START, isFlowStart)
            .build())

    /**
     * The base class receives the same injected AddressPresenter.
     */
    override fun getPresenter(): BasePresenter<*> {
        return requirePresenter()
    }

    fun requirePresenter(): AddressPresenter {
        return addressEditPresenter
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)

        initToolbar()

        // Every tap calls onSaveClick; setLoading(true) disables the button, which blocks repeat
        // saves while one is running.
        btnContinue.setOnClickListener { requirePresenter().onSaveClick() }
        // Each toggle passes the new checked state straight to the presenter.
        checkbox.setOnCheckedChangeListener { _, isChecked -> addressEditPresenter.setEmailSendingEnabled(isChecked) }
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // This assignment runs on every attach, and form events reach the presenter only once it
        // has run.
        vAddressForm.listener = formListener
    }

    override fun setSecureDeliveryVisible(isVisible: Boolean) {
        secureDeliveryView.setVisible(isVisible)
    }

    /**
     * Forwards the form type number to the widget unchanged.
     */
    override fun setAddressFormType(addressFormType: Int) =
        vAddressForm.setAddressFormType(addressFormType)


    /**
     * Turns widget callbacks into presenter calls; it adds no state of its own.
     */
    private val formListener: AddressFormWidget.Listener = object : AddressFormWidget.Listener {
        override fun onFieldTextChanged(type: AddressFieldType, newText: String) {
            // Called for every text change, so the presenter sees each edit as it happens, not
            // only on save.
            requirePresenter().updateField(type, newText)
        }

        override fun onPhoneCodeClicked() {
            requirePresenter().onPhoneClick()
        }

        override fun onCountryClicked() {
            requirePresenter().onCountryClick()
        }

        override fun onFieldFocused(type: AddressFieldType) {
            // Lets the presenter know which field was last active.
            requirePresenter().setLastFocusedField(type)
        }
    }


    private fun initToolbar() {
        // The toolbar's back arrow goes through the presenter rather than navigating directly.
        toolbar.setNavigationOnClickListener { requirePresenter().goBack() }
        // resources is null while no activity is attached, in which case the title is null.
        val title =
                if (addressId == null) resources?.getString(R.string.add_address) else resources?.getString(R.string.edit_address)
        toolbar.setTitle(title)
    }

    override fun setupComponent() {
        // Passes the flow id, this view, the address id and the mode, so the component built for
        // this screen matches the arguments read in init.
        getFlowComponentHolder().attachAddressEditController(flowId,
                this,
                addressId,
                navContext)
    }

    override fun getLayoutId(): Int {
        return R.layout.controller_address_edit
    }

    @SuppressLint("SetTextI18n")
    override fun showAddress(addressItem: AddressItem) {
        vAddressForm.bindAddress(addressItem)
    }

    override fun showCountry(countryItem: CountryItem) {
        vAddressForm.bindCountry(countryItem)
    }

    @SuppressLint("SetTextI18n")
    override fun showPhoneCode(phoneCode: String) {
        vAddressForm.setPhoneCode(phoneCode)
    }

    override fun showFlag(flagUrl: String) {
    }

    /**
     * The mode passed in tells the presenter whether the chosen country sets the phone code or the
     * address country.
     */
    override fun onCountrySelected(country: CountryItem, mode: PhoneOrCountryMode) {
        requirePresenter().onCountrySelected(country, mode)
    }

    override fun setButtonText(text: String) {
        btnContinue.setText(text)
    }

    override fun setLoading(loading: Boolean) {
        // Loading and enabled always move in opposite directions.
        btnContinue.isLoading = loading
        btnContinue.isEnabled = !loading
    }

    override fun showError(error: String) {
        // The snackbar is attached to the coordinator container, so its placement follows that
        // layout.
        Snackbar.make(clSnackbarContainer, error, Snackbar.LENGTH_LONG).show()
    }

    /**
     * The description is passed through as given, including null.
     */
    override fun showFieldError(fieldType: AddressFieldType, description: String?) {
        vAddressForm.setFieldError(fieldType, description)
    }

    override fun setFocusToField(fieldType: AddressFieldType) {
        vAddressForm.setFocusToTheField(fieldType)
    }


    companion object {
        /**
         * Each key carries the class name as a prefix, so it cannot clash with other keys in the
         * same Bundle.
         */
        private const val KEY_ADDRESS_ID = "AddressEditController.addressId"
        private const val KEY_NAV_CONTEXT = "AddressEditController.key_nav_context"
        private const val KEY_FLOW_ID = "AddressEditController.flowId"
        private const val KEY_IS_FLOW_START = "AddressEditController.isFlowStart"
    }
}
