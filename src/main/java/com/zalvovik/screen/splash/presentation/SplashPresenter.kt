/*
 * Drives the splash screen through one reactive chain built in loadScreenData. It runs
 * authorizeInteractor, then several side steps: session restore, a performance attribute, a
 * conditional user refresh and a detached assignment fetch. It then waits for profile sync when
 * the profile is empty and checks the user's email subscription status. On success it resets
 * vouchers, stores a one-hour voucher if a timer is running, and passes a sign-in decision to
 * SplashFlow. On failure it shows an error, and retry rebuilds the same chain.
 */
package com.zalvovik.screen.splash.presentation

import com.zalvovik.analytics.UserTagsTracker
import com.zalvovik.di.factories.PerformanceTraces
import com.zalvovik.di.session.UserStatsStore
import com.zalvovik.data.cloud.api.model.User
import com.zalvovik.domain.Optional as Option
import com.zalvovik.domain.model.badge.BadgeMap
import com.zalvovik.domain.model.badge.BadgeSource
import com.zalvovik.domain.model.badge.PromoBadge
import com.zalvovik.domain.repository.AuthRepository
import com.zalvovik.domain.repository.BasketRepository
import com.zalvovik.domain.repository.CurrencyRateRepository
import com.zalvovik.domain.preferences.AppPreferences
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.domain.usecase.EmailSubscriptionChecker
import com.zalvovik.domain.usecase.UserRefresher
import com.zalvovik.domain.assignment.GetAssignmentsUseCase
import com.zalvovik.domain.auth.SyncAbTestsUseCase
import com.zalvovik.domain.factory.cache.ProfileSyncUseCase
import com.zalvovik.domain.factory.screen.OneHourBannerUseCase
import com.zalvovik.domain.screenfactory.DefaultVersionSetter
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.rx.EmptySubscriber
import com.zalvovik.utils.ErrorUtils
import timber.log.Timber

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class SplashPresenter(
        view: SplashView,
        private val params: SplashState,
        private val firstVersionUseCase: DefaultVersionSetter,
        private val tagsAnalytics: UserTagsTracker,
        private val userPropertiesUpdater: UserStatsStore,
        private val checkAssignmentUseCase: GetAssignmentsUseCase,
        private val voucherRepository: BasketRepository,
        private val oneHourTimerUseCase: OneHourBannerUseCase,
        private val badgeRepository: CurrencyRateRepository,
        private val personalisationUseCase: ProfileSyncUseCase,
        private val userPreferences: SessionStore,
        private val appPrefs: AppPreferences,
        private val flow: SplashFlow,
        private val authorizeInteractor: SyncAbTestsUseCase,
        private val navigator: Navigator,
        private val performanceTracer: PerformanceTraces,
        private val userRepository: AuthRepository,
        private val updateUserUseCase: UserRefresher,
        private val chechEmailStatusExistenceUseCase: EmailSubscriptionChecker
) : BasePresenter<SplashView>(view) {

    override fun onInit() {
        super.onInit()
        firstVersionUseCase.setDefaultVersion()
        tagsAnalytics.resetTags()

        // A null step counts as 0, so only a stored step above zero marks onboarding as passed.
        if ((userPreferences.getOnboardingStep() ?: 0) > 0) {
            appPrefs.isOnboardingPassed = true
        }

        loadScreenData()
    }

    fun retry() {
        // Builds and subscribes a fresh chain; the new disposable is added alongside earlier ones.
        loadScreenData()
    }

    /**
     * Only dismisses the dialog and hides the keyboard; it does not advance the flow.
     */
    fun navigateNext() {
        navigator.dismissDialog()
        navigator.hideKeyboard()
    }

    fun onSplashFinished() {
        // Skips the email check, so the flow always gets signInFlow false here.
        finishSplash(false)
    }

    // <editor-fold desc="Utils" defaultstate="collapsed">
    private fun loadScreenData() {
        // The doOnComplete callbacks below run in order on the main thread, after
        // authorizeInteractor completes and before the andThen steps start.
        val disposable = authorizeInteractor.execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(
                Consumer<Disposable> { view()?.showLoading() }
            )
            .doOnComplete (
                Action {
                    userPropertiesUpdater.restoreSession()
            })
            .doOnComplete(
                Action {
                    val isOnboardingNeeded = personalisationUseCase.isProfileEmpty()
                    // Records as a string whether the profile was empty at this point, before
                    // awaitPersonalisation's sync has run.
                    performanceTracer.fromStartToFeed.putAttribute("with_personalisation", if(isOnboardingNeeded) "true" else "false")
                }
            )
            .doOnComplete(
                Action {
                    // Refreshes only for a present user with no numeric ID stored yet.
                    if (userRepository.getUser() != Option.None && userPreferences.getNumericUserId() == null) {
                        updateUserUseCase.refreshUser()
                    }
            })
            .doOnComplete(
                Action {
                    // Subscribed separately with EmptySubscriber, so the outer chain does not wait
                    // for assignments and their errors do not reach it.
                    checkAssignmentUseCase.getAssignments()
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSuccess(Consumer(::pickAssignmentExecutionStrategy))
                        .subscribeOn(Schedulers.io())
                        .subscribe(EmptySubscriber())
                })
            .andThen(
                awaitPersonalisation()
                    .subscribeOn(Schedulers.io())
                    .ignoreElement()
            )
            .andThen(checkEmailStatus(userRepository.getUser()))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(
                Consumer<Option<Boolean>> { voucherRepository.clear() }
            )
            .doOnSuccess(
                Consumer<Option<Boolean>> { saveOneHourTimer() }
            )
            .doOnError (
                Consumer<Throwable> {
                // Logs any failure from the whole chain before the subscriber shows the error.
                Timber.e(it)
                ErrorUtils.logNetworkError(it)
            })
            .subscribe(
                Consumer<Option<Boolean>> {
                    // Only a subscription status holding false leads to sign-in: Some(false) gives
                    // true, while Some(true) or None (get() returns null) gives false.
                    finishSplash(it.get() == false)
            },
            Consumer<Throwable> {
                view()?.showError()
            }
        )
        addDisposable(disposable)
    }

    private fun checkEmailStatus(user: Option<User>): Single<Option<Boolean>> {
        // Without a user, the chain continues with None instead of failing.
        return user.get()?.let {
            chechEmailStatusExistenceUseCase.getEmailSubscriptionStatus(it.email)
                .subscribeOn(Schedulers.io())
        } ?: Single.just(Option.None)
    }

    private fun saveOneHourTimer() {
        oneHourTimerUseCase.getRemainingTime()?.let { remainingTime ->
            val remainingTimeInSeconds = remainingTime / 1000
            voucherRepository.add(oneHourTimerUseCase.buildOneHourVoucher(remainingTimeInSeconds))
        }
    }

    private fun awaitPersonalisation(): Single<Unit> {
        // An empty profile is synced; otherwise an already-completed Completable is used, and
        // either becomes Single<Unit>.
        return if(personalisationUseCase.isProfileEmpty()) {
            personalisationUseCase.syncProfile()
        } else {
            Completable.complete()
        }
            .toSingleDefault(Unit)
    }

    private fun pickAssignmentExecutionStrategy(sourcedBadges: List<BadgeSource>) {
        // Only the first PromoBadge flagged as a voucher is picked.
        val promoBadge = sourcedBadges
            .filterIsInstance<PromoBadge>()
            .firstOrNull { promoBadge -> promoBadge.isVoucher }

        when {
            // A voucher takes precedence: for [BadgeMap, voucher PromoBadge] only the voucher is
            // shown and the BadgeMap rates are not saved.
            promoBadge != null -> showPromoBadge(promoBadge)
            // Without a voucher each source is handled in list order; an empty list does nothing.
            sourcedBadges.isNotEmpty() -> sourcedBadges.forEach { sourcedBadge -> handleAssignment(sourcedBadge) }
        }
    }

    private fun handleAssignment(assignment: BadgeSource) {
        // Types other than PromoBadge and BadgeMap are ignored.
        when(assignment) {
            is PromoBadge -> view()?.showPromo(assignment.text)
            is BadgeMap ->
                addDisposable(badgeRepository
                    .saveRates(assignment.badges)
                    .subscribe({ }, { }))
        }
    }

    private fun showPromoBadge(badge: PromoBadge) {
        view()?.showVoucher(badge.text )
    }

    private fun finishSplash(signInFlow: Boolean) {
        // On first launch, reaching this point marks onboarding as passed before the flow moves
        // on.
        if (params.isFirstLaunch()) {
            appPrefs.isOnboardingPassed = true
        }
        flow.proceedTo(signInFlow)
    }
    // </editor-fold>
}
