package com.zalvovik.screen.pickgender.presenter

import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.analytics.event.ScreenRoutes
import com.zalvovik.domain.model.personalization.Gender
import com.zalvovik.domain.repository.AuthRepository
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.domain.usecase.EmailSubscriptionUpdater
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.personalization.ApplyPersonalizationParams
import com.zalvovik.screen.personalization.PersonalizationManager
import io.reactivex.c.f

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
     * Stays UNKNOWN until a button is tapped; Continue with UNKNOWN skips personalization.
     */
    private var selectedGender = Gender.UNKNOWN
    private var emailSent = false

    public override fun onInit() {
        super.onInit()
        analytics.trackFavoriteToggle()
    }

    fun onMaleSelected() {
        showMaleSelected()
    }

    fun onFemaleSelected() {
        showFemaleSelected()
    }

    /**
     * Gender is tracked first, whatever branch runs after.
     */
    fun onContinueClicked() {
        analytics.trackGender(selectedGender)

        when (selectedGender) {
            Gender.MALE, Gender.FEMALE -> {
                applyPersonalization()
            }
            Gender.UNKNOWN -> {
                // The user's email is null when the user holds no value; emailSent is read at
                // click time.
                val completable = updateEmailSendingStatusUseCase
                        .updateEmailSubscription(userRepository.getUser().value?.email, emailSent)
                        .b(flow.getCompletable())
                        .b(io.reactivex.i.a_2.b())
                        .b(io.reactivex.c.a_2 { analytics.trackSourceFlag(ScreenRoutes.instance.onboarding, emailSent) })
                val disposable = completable
                        .a({ analytics.trackCheckoutStart() },
                                c.a.a_2::a)
                bind(disposable)
            }
        }
    }

    /**
     * Sends only gender and device id; brands are empty, age and skin null, and no update notice.
     */
    private fun applyPersonalization() {
        val completable = applyPersonalizationUseCase.applyPersonalization(
                params = ApplyPersonalizationParams(
                        preferredBrands = listOf(),
                        gender = selectedGender,
                        age = null,
                        skin = null,
                        deviceId = userPreferences.getDeviceId()
                ),
                notifyUpdate = false
        )
                .a(f { disposable ->
                    addDisposable(disposable)
                    // Loading is shown when the chain is subscribed, not when Continue is tapped.
                    view()?.setLoading(true) })
                .a(io.reactivex.c.a_2 { analytics.trackCheckoutStart() })
                .d { updateEmailSendingStatusUseCase
                        .updateEmailSubscription(userRepository.getUser().value?.email, emailSent)
                }
                .b(io.reactivex.c.a_2 {
                    analytics.trackSourceFlag(ScreenRoutes.instance.onboarding, emailSent)
                })
                .b(flow.getCompletable())

        val disposable = completable
                .a({ c.a.a_2.a("personalisation ok") },
                        c.a.a_2::a)

        bind(disposable)
    }

    private fun showFemaleSelected() {
        selectedGender = Gender.FEMALE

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

    /**
     * Must be called before Continue, since both branches read this flag then.
     */
    fun setEmailSent(emailSent: Boolean) {
        this.emailSent = emailSent

    }
}
