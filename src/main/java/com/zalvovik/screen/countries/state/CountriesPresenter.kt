/*
 * Drives a country picker. It loads countries through CountrySearch, tracks a temporarily chosen
 * id against the saved one, and on save applies personalization for that country through
 * PersonalizationManager. All screen state lives in one CountiesState, which is replaced only
 * through updateState, and updateState also pushes it to the view through render. Both Rx chains
 * run on the io scheduler, deliver on the main thread and are handed to bind. Callbacks copy the
 * state as it is when they are delivered, so changes made in the meantime, such as a new
 * selection, are kept.
 */
package com.zalvovik.screen.countries.state

import com.zalvovik.R
import com.zalvovik.data.cloud.api.model.CurrencyItem
import com.zalvovik.domain.isPriorityCountry
import com.zalvovik.domain.model.country.CountryItem
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.domain.usecase.CountrySearch
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.countries.view.controller.CountriesView
import com.zalvovik.screen.personalization.ApplyPersonalizationParams
import com.zalvovik.screen.personalization.PersonalizationManager
import com.zalvovik.utils.logException
import timber.log.Timber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class CountriesPresenter(
        view: CountriesView,
        selectedCountryId: String?,
        private val userPrefs: SessionStore,
        private val getCountriesUseCase: CountrySearch,
        private val applyPersonalizationUseCase: PersonalizationManager,
        private val resourceManager: ResourceManager
) : BasePresenter<CountriesView>(view) {

    /**
     * The saved and temporary ids start equal, so the save button stays disabled until a different
     * country is picked.
     */
    private var state = CountiesState(isSavingCountry = false,
            isLoadingCountries = false,
            isAfterErrorLoadingCountries = false,
            countries = listOf(),
            temporarySelectedCountryId = selectedCountryId,
            savedSelectedCountryId = selectedCountryId,
            search = "")

    /**
     * The state is assigned before rendering, so every later copy, including those in Rx
     * callbacks, starts from the state just shown.
     */
    private fun updateState(copy: CountiesState) {
        state = copy
        render(copy)
    }

    override fun onInit() {
        super.onInit()

        // Disabled up front. loadCountries below renders again using the real rule.
        view()?.setSaveEnabled(false)

        loadCountries("")
        render(state)
    }

    private fun render(current: CountiesState) {
        view()?.apply {
            setLoadingVisible(current.isLoadingCountries)
            setNetworkErrorVisible(current.isAfterErrorLoadingCountries)
            // Content shows only when the screen is neither loading nor in error. For example,
            // loading=true hides it even when an earlier list exists.
            setContentVisible(current.isLoadingCountries.not() &&
                    current.isAfterErrorLoadingCountries.not())

            showCountries(current.countries, current.temporarySelectedCountryId)

            setSaveLoading(current.isSavingCountry)
            // Example: saved "a", temporary "b" and not saving gives an enabled button. After a
            // successful save, saved becomes "b" and the button turns off.
            setSaveEnabled(current.isSavingCountry.not() && current.temporarySelectedCountryId != current.savedSelectedCountryId)
        }
    }

    fun search(newText: String) {
        // The text is kept in state so that renderSearch can repeat the same query later.
        updateState(state.copy(search = newText))
        loadCountries(newText)
    }

    fun selectCountry(country: CountryItem) {
        when {
            // Taps during a save leave the temporary id unchanged, so the country being saved
            // stays fixed.
            state.isSavingCountry -> {
                // ignore
            }
            else -> {
                updateState(state.copy(temporarySelectedCountryId = country.id))
            }
        }
    }

    fun renderSearch() {
        // Repeats the last query stored in state.
        loadCountries(state.search)
    }

    fun saveSelectedCountry() {
        // Does nothing when the temporary id is not in the loaded list, for example after a later
        // search filtered that country out.
        state.countries.find { it.id == state.temporarySelectedCountryId }?.let {
            applyPersonalization(it)
        }
    }

    private fun applyPersonalization(it: CountryItem) {
        // The currency is EURO when isPriorityCountry accepts the name. Otherwise the stored
        // session currency is reused.
        val currency = if (isPriorityCountry(it.name)) {
            CurrencyItem.EURO
        } else {
            userPrefs.getCurrency()
        }

        val params = ApplyPersonalizationParams(emptyList(), userPrefs.getPersonalizationGender(), it,
                currency, userPrefs.getLocalStoreId())
        // Set before subscribing, so the save button shows loading and selectCountry ignores taps
        // until a callback clears the flag.
        updateState(state.copy(isSavingCountry = true))
        val disposable = applyPersonalizationUseCase.applyPersonalization(params, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { _ ->
                    updateState(state.copy(savedSelectedCountryId = it.id, isSavingCountry = false))
                    // Here, it is the CountryItem parameter, because the success value is
                    // discarded as _. The state is updated first, so the button is disabled before
                    // the country is returned.
                    view()?.returnChosenCountry(it)
                }, Consumer {
                    // The saved id stays unchanged on failure, so the save button becomes enabled
                    // again for a retry.
                    updateState(state.copy(isSavingCountry = false))
                    view()?.showMessage(resourceManager.getString(R.string.error_something_went_wrong))
                })
        bind(disposable)
    }

    private fun loadCountries(newText: String) {
        // Blank text, including text with only spaces, searches CountrySource.ALL. Anything else
        // searches CountrySource.CACHE.
        val searchBy = if (newText.isBlank()) {
            CountrySearch.CountrySource.ALL
        } else {
            CountrySearch.CountrySource.CACHE
        }

        // Clears any earlier error and shows loading before the request starts.
        updateState(state.copy(isAfterErrorLoadingCountries = false, isLoadingCountries = true))

        val disposable = getCountriesUseCase.searchCountries(newText, searchBy)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    // Replaces the list wholesale. The temporary selection is kept even when the
                    // new list lacks it.
                    updateState(state.copy(isLoadingCountries = false, countries = it))
                }, Consumer {
                    Timber.e(it)
                    // The previous countries stay in state but are hidden, since content shows
                    // only when the screen is not in error.
                    updateState(state.copy(isAfterErrorLoadingCountries = true, isLoadingCountries = false))
                    it.logException()
                })

        bind(disposable)
    }
}
