/*
 * Drives the get-points screen by loading loyalty operations through a cache-then-network state
 * machine, mapping them to rows and rendering them. cacheSource gives CacheStateMachine two paths,
 * cached history and a server sync, and both pass their lists through the mapper. onInit registers
 * that machine as a handler on ProgramHost and starts it with StartLoadMsg. onResume re-applies
 * the last held state. The presenter passes itself to the host as the FilterContract whose render
 * override updates the view with progress, items and errors.
 */
package com.zalvovik.screen.loyalty.getpoints.presentation

import com.zalvovik.R
import com.zalvovik.domain.usecase.LoyaltyHistorySync
import com.zalvovik.elm.FilterContract
import com.zalvovik.elm.ProgramBuilder
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.core.cache.CacheLoader
import com.zalvovik.screen.core.cache.CacheStateMachine
import com.zalvovik.screen.core.cache.CachedEntityState
import com.zalvovik.screen.core.cache.StartLoadMsg
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.core.paging.ProgramHost
import com.zalvovik.screen.loyalty.getpoints.LoyaltyGetPointsView
import io.reactivex.Single

class LoyaltyGetPointsPresenter(
        view: LoyaltyGetPointsView,
        private val navigator: Navigator,
        private val getLoyaltyOperationsUseCase: LoyaltyHistorySync,
        private val operationMapper: LoyaltyGetPointsMapper,
        private val resourceManager: ResourceManager,
        programBuilder: ProgramBuilder
) : BasePresenter<LoyaltyGetPointsView>(view), FilterContract<CachedEntityState<List<LoyaltyGetPointsUiModel>, Unit>> {

    private val cacheSource: CacheLoader<List<LoyaltyGetPointsUiModel>, Unit> = object : CacheLoader<List<LoyaltyGetPointsUiModel>, Unit> {
        override fun retrieveFromCache(params: Unit): Single<List<LoyaltyGetPointsUiModel>> {
            // The cached history is converted to a Single, so the state machine receives either
            // one list or an error.
            return getLoyaltyOperationsUseCase.loyaltyHistory()
                    .map { operationMapper.transformList(it) }
                    .toSingle()
        }

        override fun fetchFromCloud(params: Unit): Single<List<LoyaltyGetPointsUiModel>> {
            return getLoyaltyOperationsUseCase.syncHistory()
                    .map { operationMapper.transformList(it) }
        }
    }

    private val cachedLoader = CacheStateMachine(Unit, cacheSource)
    private val stateStore = ProgramHost<CachedEntityState<List<LoyaltyGetPointsUiModel>, Unit>>(programBuilder, this)

    override fun onInit() {
        super.onInit()
        // The handler is added before start so that the initial StartLoadMsg reaches the state
        // machine.
        stateStore.addHandler(cachedLoader)
        stateStore.start(
                initialState = cachedLoader.initialState(),
                initialMsg = StartLoadMsg(Unit)
        )
    }

    override fun onResume() {
        super.onResume()
        // getState can be null when no state is held yet; in that case nothing is restored.
        stateStore.getState()
                ?.let {
                    stateStore.restore(it)
                }
    }

    override fun render(state: CachedEntityState<List<LoyaltyGetPointsUiModel>, Unit>) {
        // The spinner shows only while loading with no list; once a cached list exists, loading
        // continues without it.
        view()?.showProgress(state.isLoadingWithoutEntity)

        // The list is shown whenever one is present, even alongside an error, so a failed sync
        // keeps the earlier rows visible.
        state.entity?.let {
            view()?.showItems(it)
        }

        if (state.error != null) {
            // One generic message is shown whatever the kind of error.
            val errorMessage = resourceManager.getString(R.string.error_something_went_wrong)
            view()?.showError(errorMessage)
        }
    }

    fun onCloseClicked() {
        // Closing clears the whole back stack rather than popping just this screen.
        navigator.clearBackStack()
    }
}
