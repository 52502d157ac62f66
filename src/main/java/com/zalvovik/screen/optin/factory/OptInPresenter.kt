/*
 * Presenter that saves the user's email-subscription choice and then finishes opt-in.
 * updateEmailSendingStatus reads the current user's email, runs the subscription update and then
 * OptInFlow.finishOptIn, showing loading on subscribe and tracking analytics only after both steps
 * complete; errors are only logged.
 */
package com.zalvovik.screen.optin.factory

import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.analytics.event.ScreenRoutes
import com.zalvovik.domain.repository.AuthRepository
import com.zalvovik.domain.usecase.EmailSubscriptionUpdater
import com.zalvovik.screen.core.presenter.BasePresenter
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class OptInPresenter(
    view: OptInContractView,
    private val analytics: AnalyticsTracker,
    private val flow: OptInFlow,
    private val userRepository: AuthRepository,
    private val updateEmailSendingStatusUseCase: EmailSubscriptionUpdater) : BasePresenter<OptInContractView>(view) {

    /**
     * The choice sent as the subscription flag and tracked in analytics; set it before calling
     * updateEmailSendingStatus.
     */
    var sending = false

    fun updateEmailSendingStatus() {
        val email = userRepository.getUser().get()?.email
        bind(updateEmailSendingStatusUseCase.updateEmailSubscription(email, sending)
                .andThen(flow.finishOptIn())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { view()?.showLoading() }
                .doOnComplete { analytics.trackEmailOptIn(ScreenRoutes.optInScreen, sending) }
                .subscribe({}, Timber::e))
    }
}
