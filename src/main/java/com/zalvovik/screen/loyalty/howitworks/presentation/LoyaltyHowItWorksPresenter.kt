/*
 * Drives the how-it-works screen, which shows the points a user earns for signing up. It loads the
 * raw loyalty operations through the same cache-then-network CacheStateMachine as the get-points
 * screen, without mapping them. The state starts as loading. render takes the points of the
 * REGISTRATION entry and falls back to a fixed value when none is available. The buttons open
 * loyalty sign-up or clear the back stack.
 */
package com.zalvovik.screen.loyalty.howitworks.presentation

import com.zalvovik.analytics.event.ScreenRoutes
import com.zalvovik.domain.model.loyalty.LoyaltyOperationItem
import com.zalvovik.domain.model.loyalty.LoyaltyOperationType
import com.zalvovik.domain.usecase.LoyaltyHistorySync
import com.zalvovik.elm.FilterContract
import com.zalvovik.elm.ProgramBuilder
import com.zalvovik.screen.core.cache.CacheLoader
import com.zalvovik.screen.core.cache.CacheStateMachine
import com.zalvovik.screen.core.cache.CachedEntityState
import com.zalvovik.screen.core.cache.StartLoadMsg
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.core.paging.ProgramHost
import com.zalvovik.screen.loyalty.howitworks.view.controller.LoyaltyHowItWorksView
import io.reactivex.Single

class LoyaltyHowItWorksPresenter(
        view: LoyaltyHowItWorksView,
        private val navigator: Navigator,
        private val getLoyaltyOperationsUseCase: LoyaltyHistorySync,
        programBuilder: ProgramBuilder
) : BasePresenter<LoyaltyHowItWorksView>(view), FilterContract<CachedEntityState<List<LoyaltyOperationItem>, Unit>> {

    companion object {
        /**
         * The fallback value passed to showPoints.
         */
        private const val DEFAULT_POINTS = 150
    }

    private val cacheSource = object : CacheLoader<List<LoyaltyOperationItem>, Unit> {
        override fun retrieveFromCache(params: Unit): Single<List<LoyaltyOperationItem>> {
            return getLoyaltyOperationsUseCase.loyaltyHistory()
                    .toSingle()
        }

        override fun fetchFromCloud(params: Unit): Single<List<LoyaltyOperationItem>> = getLoyaltyOperationsUseCase.syncHistory()
    }

    private val cachedLoader = CacheStateMachine(Unit, cacheSource)
    private val stateStore = ProgramHost<CachedEntityState<List<LoyaltyOperationItem>, Unit>>(programBuilder, this)

    override fun onInit() {
        super.onInit()
        stateStore.addHandler(cachedLoader)
        stateStore.start(
                initialState = CachedEntityState.loading(Unit),
                initialMsg = StartLoadMsg(Unit)
        )
    }

    override fun onResume() {
        super.onResume()
        stateStore.getState()
                ?.let {
                    stateStore.restore(it)
                }
    }

    // Shows the registration points, or the default while loading, on error or when none is found
    override fun render(state: CachedEntityState<List<LoyaltyOperationItem>, Unit>) {
        view()?.let { view ->
            if (state.isLoadingWithoutEntity || state.error != null) {
                view.showPoints(DEFAULT_POINTS)
            } else {
                // find takes the first REGISTRATION entry. For example, [ORDER 5, REGISTRATION
                // 200] shows 200. A null entity also gives null, which falls back to the default.
                val registrationOperation = state.entity?.find { it.type == LoyaltyOperationType.REGISTRATION }
                if (registrationOperation != null) {
                    view.showPoints(registrationOperation.points)
                } else {
                    view.showPoints(DEFAULT_POINTS)
                }
            }
        }
    }

    fun onLearnMoreClicked() {
        // This screen's route is passed as the origin of the sign-up flow.
        navigator.goToSignUpForLoyalty(ScreenRoutes.loyaltyHowItWorks)
    }

    fun onCloseClicked() {
        // Closing clears the whole back stack rather than popping just this screen.
        navigator.clearBackStack()
    }
}
