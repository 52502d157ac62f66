/*
 * Drives an address edit form around one AddressItem, the form's only model. On start it either
 * loads an existing address by id or prefills a new one from the session's country and user. It
 * pushes the model to the view on resume and whenever a country changes. Text edits arrive through
 * updateField and country picks through onCountrySelected, and the model is kept across recreation
 * through saveState and restoreState. On save, validateAddress checks every field, shows errors
 * and focuses the first bad one. Only a valid address is saved, together with the email
 * subscription update and the flow's own save.
 */
package com.zalvovik.screen.address.inject

import android.os.Bundle
import com.bluelinelabs.conductor.Controller
import com.crashlytics.android.Crashlytics
import com.zalvovik.R
import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.analytics.UserTagsTracker
import com.zalvovik.analytics.event.ScreenRoutes
import com.zalvovik.domain.address.GetAddressUseCase
import com.zalvovik.domain.address.SaveAddressUseCase
import com.zalvovik.domain.model.AddressItem
import com.zalvovik.domain.model.country.CountryItem
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.domain.usecase.EmailSubscriptionUpdater
import com.zalvovik.screen.address.AddressFieldType
import com.zalvovik.screen.address.PhoneOrCountryMode
import com.zalvovik.screen.address.view.controller.AddressEditView
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.core.rx.EmptySubscriber
import com.zalvovik.utils.TextValidator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.regex.PatternSyntaxException

/**
 * A null addressId means a new address is being entered. The flow receives the screen-shown, back
 * and save callbacks.
 */
class AddressPresenter(
        view: AddressEditView,
        private val flow: AddressEditPresenter,
        private val addressId: String?,
        private val resourceManager: ResourceManager,
        private val analyticsService: AnalyticsTracker,
        private val tagsAnalytics: UserTagsTracker,
        private val navigator: Navigator,
        private val getAddressUseCase: GetAddressUseCase,
        private val saveAddressUseCase: SaveAddressUseCase,
        private val userPreferences: SessionStore,
        private val updateEmailSendingStatusUseCase: EmailSubscriptionUpdater
) : BasePresenter<AddressEditView>(view) {

    /**
     * Set by isPhoneValid when a non-blank phone fails its country's regex. validateAddress reads
     * it to choose the format message over the fill-in message, then clears it.
     */
    private var phoneErrorShown: Boolean = false
    /**
     * Set only through setEmailSendingEnabled. It is read only on save, for the subscription
     * update and the opt-in tracking.
     */
    private var emailSendingEnabled = false
    /**
     * updateField and loadAddress replace this with new values, but prefillFromProfile,
     * applyCountry and onCountrySelected change it in place.
     */
    private var address: AddressItem = AddressItem()
    /**
     * UNKNOWN means onResume moves focus nowhere.
     */
    private var lastFocusedField = AddressFieldType.UNKNOWN

    companion object {}

    override fun onInit() {
        super.onInit()
        flow.onScreenShown()

        val addressId = this.addressId

        if (addressId != null) {
            loadAddress(addressId)
        } else {
            prefillFromProfile()
        }
        // Uses the session country rather than the address country, so a loaded address from
        // another country does not change the secure-delivery toggle.
        setFranceMode(userPreferences.country)
    }

    override fun onResume() {
        super.onResume()
        // The session country's form type is set first. applyCountry below overrides it with the
        // address country's form type whenever address.country is non-null.
        view()?.setAddressFormType(userPreferences.country.addressFormType)
        view()?.setButtonText(flow.getTitle())
        // The whole model is pushed again because restoreState or country picks may have changed
        // address while the view was not showing it.
        applyCountry(address.country)
        showPhoneCountry(address)
        view()?.showAddress(address)
        if (lastFocusedField != AddressFieldType.UNKNOWN) {
            view()?.setFocusToField(lastFocusedField)
        }
    }

    private fun prefillFromProfile() {
        val selectedCountry = userPreferences.country
        address.country = selectedCountry
        address.phoneCountry = selectedCountry

        // With no user, only the two countries are prefilled.
        userPreferences.user?.let { user ->
            address.firstName = user.firstName.orEmpty()
            address.lastName = user.lastName.orEmpty()
            address.email = user.email
        }

        applyCountry(address.country)
        view()?.showAddress(address)
        showPhoneCountry(address)
    }

    private fun loadAddress(addressId: String) {
        // Loads on the io scheduler and delivers on the main thread. doOnSubscribe registers the
        // disposable with the presenter so it can be disposed with it.
        getAddressUseCase.execute(addressId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(Consumer { this.addDisposable(it) })
                .subscribe(object : EmptySubscriber<AddressItem>() {
                    override fun onSuccess(result: AddressItem) {
                        // Stored before anything else so that later updateField copies start from
                        // the loaded values.
                        address = result
                        applyCountry(result.country)
                        view()?.showAddress(result)
                        showPhoneCountry(result)
                    }

                    override fun onError(e: Throwable) {
                        Timber.e(e)
                        // On failure the form shows whatever address currently holds, which is
                        // unchanged by the failed load.
                        view()?.showAddress(address)
                    }
                })
    }

    private fun applyCountry(country: CountryItem?) {
        // Apartment is dropped whenever the country lacks an alternate address form, including
        // when the country is null. Example: switching to such a country erases any apartment
        // already typed.
        if (country?.hasAlternateAddressForm() != true) {
            address.apartment = null
        }
        // The view is updated only for a non-null country.
        country?.let {
            view()?.setAddressFormType(it.addressFormType)
            view()?.showCountry(country)
        }
    }

    private fun setFranceMode(selectedCountry: CountryItem?) {
        // A null country gives a null name, which never equals "France", so the toggle is hidden.
        val franceMode: Boolean = selectedCountry?.name.equals("France")
        view()?.setSecureDeliveryVisible(franceMode)
    }

    private fun showPhoneCountry(address: AddressItem) {
        // Without a phone country the code shows as empty. A missing or blank flag leaves the
        // view's current flag untouched.
        view()?.showPhoneCode(address.phoneCountry?.phoneCode ?: "")
        address.phoneCountry?.flag?.takeUnless { it.isBlank() }?.let {
            view()?.showFlag(it)
        }
    }

    fun updateField(type: AddressFieldType, s: String) {
        // Whitespace-only input becomes null, or "" for the two names, so validation treats it as
        // missing. Example: "   " typed as the city stores null.
        val value = s.takeUnless { it.isBlank() }
        when (type) {
            AddressFieldType.FIRST_NAME -> address = address.copy(firstName = value ?: "")
            AddressFieldType.LAST_NAME -> address = address.copy(lastName = value ?: "")
            AddressFieldType.EMAIL -> address = address.copy(email = value)
            AddressFieldType.PHONE -> address = address.copy(phone = value)
            AddressFieldType.CITY -> address = address.copy(city = value)
            AddressFieldType.POSTCODE -> address = address.copy(zip = value)
            AddressFieldType.REGION -> address = address.copy(region = value)
            AddressFieldType.STREET -> address = address.copy(street = value)
            AddressFieldType.STREETNO -> address = address.copy(streetNo = value)
            AddressFieldType.APARTMENT -> address = address.copy(apartment = value)
            AddressFieldType.COMPANY -> address = address.copy(company = value)
            else -> {
                // Do nothing
            }
        }
    }

    fun goBack() {
        view()?.hideKeyboard()
        flow.goBack()
    }

    fun onCountryClick() {
        view()?.hideKeyboard()
        // Without a country id the click does nothing beyond hiding the keyboard.
        address.country?.id?.let {
            navigator.goToCountries(it, PhoneOrCountryMode.Country, view() as Controller)
        }
    }

    fun onPhoneClick() {
        (view() as? Controller)?.let {
            view()?.hideKeyboard()
            navigator.goToCountries(address.phoneCountry?.id ?: "", PhoneOrCountryMode.Phone, it)
        }
    }

    fun onCountrySelected(country: CountryItem, mode: PhoneOrCountryMode) {
        when (mode) {
            PhoneOrCountryMode.Phone -> {
                address.phoneCountry = country
                // The model changes even with no view attached, and onResume pushes it later.
                view()?.let {
                    showPhoneCountry(address)
                }
            }
            PhoneOrCountryMode.Country -> {
                // Re-picking an equal country skips applyCountry, so the apartment and the form
                // type stay as they are.
                if (address.country != country) {
                    address.country = country
                    view()?.let {
                        applyCountry(country = country)
                        view()?.showAddress(address)
                    }
                }
            }
        }
    }

    fun onSaveClick() {
        saveAddress()
    }

    fun setLastFocusedField(lastFocusedField: AddressFieldType) {
        this.lastFocusedField = lastFocusedField
    }

    private fun saveAddress() {
        // Invalid input stops here. validateAddress has already marked the errors and moved focus.
        if (!validateAddress(address)) {
            return
        }
        view()?.hideKeyboard()

        // The saveAddressUseCase result is merged with the subscription update and
        // flow.saveAddress. The merged Completable completes once all three complete and fails on
        // the first error.
        saveAddressUseCase.execute(address)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view()?.setLoading(true) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete { tagsAnalytics.setZipCode(address.zip) }
                .doOnComplete { analyticsService.trackAddressSaved(address.country?.name ?: "") }
                .mergeWith(updateEmailSendingStatusUseCase.updateEmailSubscription(address.email, emailSendingEnabled))
                .observeOn(Schedulers.io())
                .mergeWith(flow.saveAddress(address))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError (Consumer { error -> Timber.e(error) })
                .doOnComplete { analyticsService.trackEmailOptIn(ScreenRoutes.address, emailSendingEnabled) }
                .subscribe(Action {
                    // On success only the loading state is cleared here.
                    view()?.setLoading(false)
                }, Consumer<Throwable> { e ->
                    view()?.setLoading(false)
                    // If the error has no localized message, the generic resource string is shown
                    // instead.
                    val errorMessage = e.localizedMessage
                    if (errorMessage != null) {
                        view()?.showError(errorMessage)
                    } else {
                        view()?.showError(resourceManager.getString(R.string.error_something_went_wrong))
                    }
                }).bind()
    }

    private fun validateAddress(address: AddressItem): Boolean {
        // Every field is checked even after one fails, so all errors appear at once. focusField
        // keeps the first failure in this order: first name, last name, email, phone, street,
        // country, city, postcode, house number, region. Example: an empty last name and an empty
        // city focus LAST_NAME.
        var valid = true
        var focusField = AddressFieldType.UNKNOWN

        if (address?.firstName.isNullOrBlank()) {
            view()?.showFieldError(AddressFieldType.FIRST_NAME, resourceManager.getString(R.string.address_first_name_error))
            valid = false
            focusField = AddressFieldType.FIRST_NAME
        } else {
            // Passing null clears any error left from an earlier attempt.
            view()?.showFieldError(AddressFieldType.FIRST_NAME, null)
        }

        if (address?.lastName.isNullOrBlank()) {
            view()?.showFieldError(AddressFieldType.LAST_NAME, resourceManager.getString(R.string.address_last_name_error))
            valid = false
            if (focusField == AddressFieldType.UNKNOWN) focusField = AddressFieldType.LAST_NAME
        } else {
            view()?.showFieldError(AddressFieldType.LAST_NAME, null)
        }

        // An email that is blank or rejected by TextValidator is invalid.
        if (address?.email.isNullOrBlank() || !TextValidator.isValidEmail(address?.email!!)) {
            view()?.showFieldError(AddressFieldType.EMAIL, resourceManager.getString(R.string.email_invalid_message))
            valid = false
            if (focusField == AddressFieldType.UNKNOWN) focusField = AddressFieldType.EMAIL
        } else {
            view()?.showFieldError(AddressFieldType.EMAIL, null)
        }

        // A phone that failed its regex gets the format message. A blank phone gets the fill-in
        // message.
        if (!isPhoneValid(address)) {
            if (phoneErrorShown) {
                view()?.showFieldError(AddressFieldType.PHONE, resourceManager.getString(R.string.address_phone_error))
                phoneErrorShown = false
            } else {
                view()?.showFieldError(AddressFieldType.PHONE, resourceManager.getString(R.string.address_phone_fill_error))
            }
            valid = false
            if (focusField == AddressFieldType.UNKNOWN) focusField = AddressFieldType.PHONE
        } else {
            view()?.showFieldError(AddressFieldType.PHONE, null)
        }

        if (address?.street.isNullOrBlank()) {
            view()?.showFieldError(AddressFieldType.STREET, resourceManager.getString(R.string.address_street_error))
            valid = false
            if (focusField == AddressFieldType.UNKNOWN) focusField = AddressFieldType.STREET
        } else {
            view()?.showFieldError(AddressFieldType.STREET, null)
        }

        if (address.country == null) {
            view()?.showFieldError(AddressFieldType.COUNTRY, resourceManager.getString(R.string.address_country_error))
            valid = false
            if (focusField == AddressFieldType.UNKNOWN) focusField = AddressFieldType.COUNTRY
        } else {
            view()?.showFieldError(AddressFieldType.COUNTRY, null)
        }

        if (address?.city.isNullOrBlank()) {
            view()?.showFieldError(AddressFieldType.CITY, resourceManager.getString(R.string.address_city_error))
            valid = false
            if (focusField == AddressFieldType.UNKNOWN) focusField = AddressFieldType.CITY
        } else {
            view()?.showFieldError(AddressFieldType.CITY, null)
        }

        if (!isPostcodeValid(address)) {
            view()?.showFieldError(AddressFieldType.POSTCODE, resourceManager.getString(R.string.address_zip_code_error))
            valid = false
            if (focusField == AddressFieldType.UNKNOWN) focusField = AddressFieldType.POSTCODE
        } else {
            view()?.showFieldError(AddressFieldType.POSTCODE, null)
        }

        // the house number is optional only for address form type 4
        val isStreetNoRequired = address.country?.let { it.addressFormType != 4 } ?: true
        if (isStreetNoRequired && address?.streetNo.isNullOrBlank()) {
            view()?.showFieldError(AddressFieldType.STREETNO, resourceManager.getString(R.string.address_house_error))
            valid = false
            if (focusField == AddressFieldType.UNKNOWN) focusField = AddressFieldType.STREETNO
        } else {
            view()?.showFieldError(AddressFieldType.STREETNO, null)
        }

        // the region is required only for address form type 5
        val isRegionRequired = address?.country?.let { it.addressFormType == 5 } ?: false
        if (isRegionRequired && address.region.isNullOrEmpty()) {
            view()?.showFieldError(AddressFieldType.REGION, resourceManager.getString(R.string.address_province_error))
            valid = false
            if (focusField == AddressFieldType.UNKNOWN) focusField = AddressFieldType.REGION
        } else {
            view()?.showFieldError(AddressFieldType.REGION, null)
        }

        if (focusField != AddressFieldType.UNKNOWN) {
            view()?.setFocusToField(focusField)
        }

        return valid
    }

    private fun isPhoneValid(address: AddressItem?): Boolean {
        // The phone is trimmed first, and blank is always invalid. With no phone country or a
        // blank regex, any non-blank phone passes.
        val phone: String = address?.phone?.trim() ?: ""

        if (phone.isBlank()) {
            return false
        }

        val phoneRegex = address?.phoneCountry?.phoneRegex ?: ""
        if (phoneRegex.isBlank()) {
            return true
        }

        // matches needs the whole trimmed phone to fit the pattern. A malformed pattern is logged
        // and the phone accepted, leaving phoneErrorShown unchanged.
        return try {
            phoneErrorShown = !phone.matches(Regex(phoneRegex))
            !phoneErrorShown
        } catch (e: PatternSyntaxException) {
            Timber.e(e)
            true
        }

    }

    private fun isPostcodeValid(address: AddressItem?): Boolean {
        // The zip is trimmed and uppercased before matching. Example: " sw1a 1aa" is tested as
        // "SW1A 1AA", so patterns only need uppercase letters.
        val code: String = address?.zip?.trim()?.uppercase() ?: ""

        if (code.isEmpty()) {
            return false
        }

        // No country or a blank pattern accepts any non-empty code.
        val postCodeRegex = address?.country?.zipRegex ?: ""
        if (postCodeRegex.isBlank()) {
            return true
        }

        return try {
            code.matches(Regex(postCodeRegex))
        } catch (e: PatternSyntaxException) {
            // A malformed pattern is reported to Crashlytics with the pattern text, and the code
            // is accepted.
            Crashlytics.logException(IllegalArgumentException("Wrong zip code regex: $postCodeRegex", e))
            true
        }
    }

    override fun saveState(savedInstanceState: Bundle) {
        super.saveState(savedInstanceState)
        // The key must match the one read in restoreState.
        savedInstanceState.putParcelable("addressItem", address)
    }

    override fun restoreState(savedInstanceState: Bundle) {
        super.restoreState(savedInstanceState)
        // If no entry is stored, the current address is kept.
        val address = savedInstanceState.getParcelable<AddressItem?>("addressItem")
        if (address != null) {
            this.address = address
        }
    }

    /**
     * This only affects what saveAddress sends and tracks.
     */
    fun setEmailSendingEnabled(enabled: Boolean) {
        this.emailSendingEnabled = enabled
    }
}
