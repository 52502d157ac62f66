/*
 * Loads the currency list and renders it as a state held by a ProgramHost. In onInit the presenter
 * registers the CacheStateMachine as a handler, then starts the host with its initial state and a
 * StartLoadMsg. reloadCurrencies sends that same message again. Each state that reaches render is
 * mapped onto the view's list, loading and error toggles. An item is marked selected when its key
 * equals the key of the currency stored in preferences.
 */
package com.zalvovik.screen.currencies.presenter

import com.zalvovik.elm.FilterContract
import com.zalvovik.elm.ProgramBuilder
import com.zalvovik.domain.preferences.AppPreferences2
import com.zalvovik.domain.usecase.CurrencyProvider
import com.zalvovik.screen.core.paging.ProgramHost
import com.zalvovik.screen.core.cache.CacheStateMachine
import com.zalvovik.screen.core.cache.CachedEntityState
import com.zalvovik.screen.core.cache.NoCacheLookupHandler
import com.zalvovik.screen.core.cache.StartLoadMsg
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.currencies.view.controller.CurrencyUiModel
import com.zalvovik.screen.currencies.view.controller.CurrenciesView
import io.reactivex.Single
import javax.inject.Inject

class CurrenciesPresenter @Inject constructor(
        view: CurrenciesView,
        private val userPrefs: AppPreferences2,
        private val currenciesUseCase: CurrencyProvider,
        programBuilder: ProgramBuilder
) : BasePresenter<CurrenciesView>(view), FilterContract<CachedEntityState<List<CurrencyUiModel>, Unit>> {

    private val currenciesLoader = object : NoCacheLookupHandler<List<CurrencyUiModel>, Unit>() {

        override fun fetchFromCloud(params: Unit): Single<List<CurrencyUiModel>> {
            // Selection is computed once per fetch, so a changed preference only shows after
            // reloadCurrencies; the currency whose key equals the stored one gets selected = true
            // and every other one gets false.
            return currenciesUseCase.getCurrencies().map { currencies ->
                currencies.map { currency ->
                    CurrencyUiModel(currency, currency.key == userPrefs.currency.key)
                }
            }
        }
    }

    private val loadTrigger = CacheStateMachine(Unit, currenciesLoader)

    private val stateStore = ProgramHost(programBuilder, this)

    override fun onInit() {
        super.onInit()

        stateStore.addHandler(loadTrigger)
        stateStore.start(loadTrigger.initialState(), initialMsg = StartLoadMsg(Unit))
    }

    override fun onResume() {
        super.onResume()

        // When no state exists yet, for example before the first emission, nothing is restored.
        stateStore.getState()?.let { stateStore.restore(it)}
    }

    override fun render(state: CachedEntityState<List<CurrencyUiModel>, Unit>) {
        view()?.apply {
            // With no entity the list is hidden; the loading indicator only shows while nothing
            // has been loaded yet, and the error view follows whether an error is set.
            state.entity?.also { showCurrencies(it); setListVisible(true) }?: setListVisible(false)
            setLoading(state.isLoadingWithoutEntity)
            setErrorVisible(state.error != null)
        }
    }

    fun onCurrencyChosen(currencyItem: CurrencyUiModel) {
        view()?.returnCurrency(currencyItem.currencyItem)
    }

    fun reloadCurrencies() {

        stateStore.send(StartLoadMsg(Unit))
    }
}
