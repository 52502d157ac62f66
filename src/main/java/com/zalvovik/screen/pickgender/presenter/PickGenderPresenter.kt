/*
 * Drives the onboarding gender step. Tapping male or female stores the choice and sets both
 * toggles in the view. Continue then branches: with a gender chosen, it applies personalization,
 * sends the email opt-in and runs the flow's Completable, showing a loading state around this;
 * with no choice, it sends only the email update and runs the flow on the io scheduler. emailSent
 * is read at the moment Continue is tapped, so setEmailSent counts only if it is called before
 * then.
 */
package com.zalvovik.screen.pickgender.presenter

import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.analytics.event.ScreenRoutes
import com.zalvovik.domain.model.user.Gender
import com.zalvovik.domain.repository.AuthRepository
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.domain.usecase.EmailSubscriptionUpdater
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.personalization.ApplyPersonalizationParams
import com.zalvovik.screen.personalization.PersonalizationManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class PickGenderPresenter(
        view: PickGenderView,
        private val analytics: AnalyticsTracker,
        private val applyPersonalizationUseCase: PersonalizationManager,
        private val flow: PersonalizationFlow,
        private val userPreferences: SessionStore,
        private val updateEmailSendingStatusUseCase: EmailSubscriptionUpdater,
        private val userRepository: AuthRepository
) : BasePresenter<PickGenderView>(view) {

    /**
     * The value stays UNKNOWN until a toggle is tapped, and nothing here sets it back to UNKNOWN.
     */
    private var selectedGender = Gender.UNKNOWN
    private var emailSent = false

    public override fun onInit() {
        super.onInit()
        analytics.trackOnboardingGender()
    }

    fun onMaleSelected() {
        showMaleSelected()
    }

    fun onFemaleSelected() {
        showFemaleSelected()
    }

    fun onContinueClicked() {
        analytics.trackGender(selectedGender)

        when (selectedGender) {
            Gender.MALE, Gender.FEMALE -> {
                applyPersonalization()
            }
            Gender.UNKNOWN -> {
                // The email comes from the stored user and may be null if no user is present; it
                // is passed on unchanged.
                val completable = updateEmailSendingStatusUseCase
                        .updateEmailSubscription(userRepository.getUser().get()?.email, emailSent)
                        .andThen(flow.getCompletable())
                        .subscribeOn(Schedulers.io())
                        .doOnComplete(Action { analytics.trackEmailOptIn(ScreenRoutes.onboarding, emailSent) })
                // On this path onboarding completion is tracked only on success, and errors are
                // only logged.
                val disposable = completable
                        .subscribe({ analytics.trackOnboardingCompleted() },
                                Timber::e)
                bind(disposable)
            }
        }
    }

    /**
     * Sends only gender; categories are empty, country, currency and store null, and applyToAll off.
     */
    private fun applyPersonalization() {
        val completable = applyPersonalizationUseCase.applyPersonalization(
                params = ApplyPersonalizationParams(
                        categories = listOf(),
                        gender = selectedGender,
                        country = null,
                        currency = null,
                        offlineStoreId = null
                ),
                applyToAll = false
        )
                .doOnSubscribe(Consumer { disposable ->
                    addDisposable(disposable)
                    view()?.setLoading(true) })
                .doFinally(Action { analytics.trackOnboardingCompleted() })
                .flatMapCompletable { updateEmailSendingStatusUseCase
                        .updateEmailSubscription(userRepository.getUser().get()?.email, emailSent)
                }
                .doOnComplete(Action {
                    // The opt-in is tracked only after the email update completes, before the
                    // flow's Completable starts.
                    analytics.trackEmailOptIn(ScreenRoutes.onboarding, emailSent)
                })
                .andThen(flow.getCompletable())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(Action { view()?.setLoading(false) })

        val disposable = completable
                .subscribe({ Timber.d("personalisation ok") },
                        Timber::e)

        bind(disposable)
    }

    private fun showFemaleSelected() {
        selectedGender = Gender.FEMALE

        // When view() returns null, only the stored gender changes.
        view()?.run {
            setMaleSelected(false)
            setFemaleSelected(true)
        }
    }

    private fun showMaleSelected() {
        selectedGender = Gender.MALE

        view()?.run {
            setMaleSelected(true)
            setFemaleSelected(false)
        }
    }

    fun setEmailSent(emailSent: Boolean) {
        this.emailSent = emailSent

    }
}
