/*
 * Picks the post-order screen layout depending on whether a user is signed in, and turns the
 * screen's button actions into navigator calls. A signed-in user gets a fixed default layout at
 * once. Anyone else gets a layout built from the points of a REGISTRATION loyalty entry, loaded on
 * the io scheduler. Both layouts come from the same config type, with strings read through
 * ResourceManager.
 */
package com.zalvovik.screen.successfulorder.presentation

import com.zalvovik.R
import com.zalvovik.analytics.event.ScreenRoutes
import com.zalvovik.domain.Optional
import com.zalvovik.domain.model.loyalty.LoyaltyOperationType
import com.zalvovik.domain.repository.AuthRepository
import com.zalvovik.domain.usecase.LoyaltyHistorySync
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.core.navigation.Navigator

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class SuccessfulOrderInteractor(
        private val resourceManager: ResourceManager,
        private val userRepository: AuthRepository,
        private val getLoyaltyOperationsUseCase: LoyaltyHistorySync,
        private val navigator: Navigator
) : SuccessfulOrderFlow {

    // A present user gets the default layout, otherwise the registration points layout is loaded
    override fun getLayoutConfig(): Observable<SuccessfulOrderLayoutConfig> {
        // The safe cast gives null for any Optional other than Some, so only a present user
        // counts. The repository is read again on each call rather than cached.
        val validUser = userRepository.getUser() as? Optional.Some<*>
        return if (validUser != null) createDefaultLayout() else loadLoyaltyLayout()
    }

    override fun onFooterButtonClick() {
        val validUser = userRepository.getUser() as? Optional.Some<*>
        if (validUser != null)
            // A signed-in user pops back to the controller tagged MAIN_CONTROLLER_TAG; anyone else
            // goes to login with the confirmation route.
            navigator.popToTag("MAIN_CONTROLLER_TAG")
        else
            navigator.goToLogin(ScreenRoutes.confirmation)
    }

    override fun onSkipClick() {
        navigator.goToMain()
    }

    override fun onCloseClick() {
        // Main is opened before my orders, both on one click.
        navigator.goToMain()
        navigator.goToMyOrders()
    }

    override fun onBackPressed() {
        navigator.goToMain()
    }

    private fun loadLoyaltyLayout(): Observable<SuccessfulOrderLayoutConfig> =
            getLoyaltyOperationsUseCase.loadHistory()
                    .subscribeOn(Schedulers.io())
                    .filter { response ->
                        response.any { it.type == LoyaltyOperationType.REGISTRATION }
                    }
                    .map { response ->
                        response.firstOrNull { it.type == LoyaltyOperationType.REGISTRATION }?.points
                                ?.let { points ->
                                    createPointsLayout(points)
                                }
                                ?: throw IllegalStateException("Can't load points amount")
                    }

    /**
     * The config is built when this is called, not on subscription, so its strings are read on the
     * caller's thread.
     */
    private fun createDefaultLayout() =
            Observable.just(
                    SuccessfulOrderLayoutConfig(
                            isSkipVisible = true,
                            title = resourceManager.getString(R.string.thanks_for_your_order),
                            subtitle = "",
                            pointsAmount = null,
                            storeAddress = null,
                            isOrderDetailsVisible = true,
                            isReservationDurationVisible = false,
                            imageResource = R.drawable.order_successful_illustration,
                            footerButtonText = resourceManager.getString(R.string.continue_shopping)
                    )
            )

    /**
     * Differs from the default layout only in the subtitle formatted with points, the points
     * amount, the image and the footer text.
     */
    private fun createPointsLayout(points: Int) =
            SuccessfulOrderLayoutConfig(
                    isSkipVisible = true,
                    title = resourceManager.getString(R.string.thanks_for_your_order),
                    subtitle = resourceManager.getFormattedString(R.string.only_one_last_thing_to_do, points),
                    pointsAmount = points,
                    storeAddress = null,
                    isOrderDetailsVisible = true,
                    isReservationDurationVisible = false,
                    imageResource = R.drawable.order_successful_150_points_illustration,
                    footerButtonText = resourceManager.getString(R.string.claim_points)
            )
}
