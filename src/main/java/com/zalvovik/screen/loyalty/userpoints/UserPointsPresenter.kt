/*
 * Drives the loyalty points screen. It keeps the latest points value from the catalog repository's
 * stream and, on each resume, chooses the signed-in or anonymous layout depending on whether the
 * stored user is null. The click handlers only call the navigator.
 */
package com.zalvovik.screen.loyalty.userpoints

import com.zalvovik.analytics.event.ScreenRoutes
import com.zalvovik.domain.preferences.AppPreferences2
import com.zalvovik.domain.repository.CatalogRepository
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.core.rx.OutputScheduler
import com.zalvovik.screen.loyalty.userpoints.presentation.UserPointsView

class UserPointsPresenter(
    view: UserPointsView,
    private val navigator: Navigator,
    private val userPrefs: AppPreferences2,
    private val loyaltyRepository: CatalogRepository,
    private val outputSchedulerProvider: OutputScheduler,
) : BasePresenter<UserPointsView>(view) {

    /**
     * Holds the last non-null value from the repository stream and stays 0 until one arrives.
     */
    var points: Int = 0

    override fun onInit() {
        super.onInit()
        // Values are delivered on the main thread before the view is touched, and the subscription
        // is handed to bind.
        loyaltyRepository.observeCatalogState()
            .observeOn(outputSchedulerProvider.mainThread())
            .subscribe {
                // Emissions whose get() is null are ignored, so points keeps its previous value.
                it.get()?.also { value ->
                    this@UserPointsPresenter.points = value
                    view()?.showPoints(points)
                }
            }.also { bind(it) }
    }

    override fun onResume() {
        super.onResume()
        view()?.showPoints(points)
        if (userPrefs.getUser() == null) {
            view()?.showAnonymous()
            // Overrides the cached points shown just above, so a cached 300 becomes 0 for an
            // anonymous user.
            view()?.showPoints(0)
        } else {
            view()?.showLoggedIn()
            // If userBonuses is null, the redeemed and total counts keep whatever they showed
            // before.
            userPrefs.userBonuses?.also {
                view()?.showRedeemedProducts(redeemedProducts = it.totalProductsBought)
                view()?.showTotalPoints(totalPoints = it.totalPointsGot)
            }
        }
    }

    fun onSignUpClicked() {
        navigator.goToSignUpForLoyalty(ScreenRoutes.loyaltyPoints)
    }

    fun onHowItWorksClicked() {
        navigator.openPointsInfo()
    }


    fun onAlreadyHaveAccountClicked() {
        navigator.startLoginFlow(null, ScreenRoutes.loyaltyPoints)
    }

    /**
     * Redeem and get points both lead to the same destination.
     */
    fun onRedeemClicked() {
        navigator.goToMain()
    }

    fun onGetPointsClicked() {
        navigator.goToMain()
    }

    fun onBackClicked() {
        navigator.clearBackStack()
    }

    fun onViewHistoryClicked() {
        navigator.goToLoyaltyProfileHistory()
    }

}
