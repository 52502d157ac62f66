/*
 * Assembles the splash screen's presenter from a view, a SplashState and seventeen services, each
 * held behind a javax.inject Provider. The static create method and the constructor take the
 * providers in the same order. get and createPresenter both call get on every provider and pass
 * the results by position to the SplashPresenter constructor. No presenter is cached here, so each
 * get builds a new one.
 */
package com.zalvovik.screen.splash.presentation;

import com.zalvovik.analytics.UserTagsTracker;
import com.zalvovik.di.factories.PerformanceTraces;
import com.zalvovik.di.session.UserStatsStore;
import com.zalvovik.domain.repository.AuthRepository;
import com.zalvovik.domain.repository.BasketRepository;
import com.zalvovik.domain.repository.CurrencyRateRepository;
import com.zalvovik.domain.preferences.AppPreferences;
import com.zalvovik.domain.preferences.SessionStore;
import com.zalvovik.domain.usecase.EmailSubscriptionChecker;
import com.zalvovik.domain.usecase.UserRefresher;
import com.zalvovik.domain.assignment.GetAssignmentsUseCase;
import com.zalvovik.domain.auth.SyncAbTestsUseCase;
import com.zalvovik.domain.factory.screen.OneHourBannerUseCase;
import com.zalvovik.domain.factory.cache.ProfileSyncUseCase;
import com.zalvovik.domain.screenfactory.DefaultVersionSetter;
import com.zalvovik.screen.core.navigation.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a SplashPresenter from nineteen providers.
 */
public final class SplashPresenterFactory implements Factory {
  /**
   * Supplies the view, which is the first constructor argument of SplashPresenter.
   */
  private final Provider<SplashView> viewProvider;

  /**
   * Supplies the SplashState, which is passed second.
   */
  private final Provider<SplashState> paramsProvider;

  /**
   * Yields a DefaultVersionSetter. Field names here often do not match their types, so when
   * editing, match each argument by type and position.
   */
  private final Provider<DefaultVersionSetter> firstVersionUseCaseProvider;

  private final Provider<UserTagsTracker> userTagsTrackerProvider;

  private final Provider<UserStatsStore> userPropertiesUpdaterProvider;

  private final Provider<GetAssignmentsUseCase> checkAssignmentUseCaseProvider;

  /**
   * Yields a BasketRepository, passed seventh.
   */
  private final Provider<BasketRepository> voucherRepositoryProvider;

  private final Provider<OneHourBannerUseCase> oneHourTimerUseCaseProvider;

  /**
   * Yields a CurrencyRateRepository, passed ninth.
   */
  private final Provider<CurrencyRateRepository> badgeRepositoryProvider;

  private final Provider<ProfileSyncUseCase> profileSyncUseCaseProvider;

  /**
   * Yields a SessionStore. The AppPreferences come separately from appPrefsProvider, which is
   * passed right after it.
   */
  private final Provider<SessionStore> userPreferencesProvider;

  private final Provider<AppPreferences> appPrefsProvider;

  /**
   * Yields a SplashFlow, passed thirteenth, which is separate from the Navigator passed fifteenth.
   */
  private final Provider<SplashFlow> routerProvider;

  private final Provider<SyncAbTestsUseCase> syncAbTestsUseCaseProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<PerformanceTraces> performanceTracerProvider;

  /**
   * Yields an AuthRepository, passed seventeenth.
   */
  private final Provider<AuthRepository> userRepositoryProvider;

  private final Provider<UserRefresher> updateUserUseCaseProvider;

  /**
   * Yields an EmailSubscriptionChecker, which is the last argument.
   */
  private final Provider<EmailSubscriptionChecker> checkEmailStatusExistenceUseCaseProvider;

  /**
   * Only stores the providers and calls none of them, so a provider that fails shows up only when
   * a presenter is built.
   */
  public SplashPresenterFactory(Provider<SplashView> viewProvider,
      Provider<SplashState> paramsProvider,
      Provider<DefaultVersionSetter> firstVersionUseCaseProvider,
      Provider<UserTagsTracker> userTagsTrackerProvider, Provider<UserStatsStore> userPropertiesUpdaterProvider,
      Provider<GetAssignmentsUseCase> checkAssignmentUseCaseProvider,
      Provider<BasketRepository> voucherRepositoryProvider,
      Provider<OneHourBannerUseCase> oneHourTimerUseCaseProvider,
      Provider<CurrencyRateRepository> badgeRepositoryProvider,
      Provider<ProfileSyncUseCase> profileSyncUseCaseProvider,
      Provider<SessionStore> userPreferencesProvider,
      Provider<AppPreferences> appPrefsProvider, Provider<SplashFlow> routerProvider,
      Provider<SyncAbTestsUseCase> syncAbTestsUseCaseProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PerformanceTraces> performanceTracerProvider,
      Provider<AuthRepository> userRepositoryProvider,
      Provider<UserRefresher> updateUserUseCaseProvider, Provider<EmailSubscriptionChecker> checkEmailStatusExistenceUseCaseProvider) {
    this.viewProvider = viewProvider;
    this.paramsProvider = paramsProvider;
    this.firstVersionUseCaseProvider = firstVersionUseCaseProvider;
    this.userTagsTrackerProvider = userTagsTrackerProvider;
    this.userPropertiesUpdaterProvider = userPropertiesUpdaterProvider;
    this.checkAssignmentUseCaseProvider = checkAssignmentUseCaseProvider;
    this.voucherRepositoryProvider = voucherRepositoryProvider;
    this.oneHourTimerUseCaseProvider = oneHourTimerUseCaseProvider;
    this.badgeRepositoryProvider = badgeRepositoryProvider;
    this.profileSyncUseCaseProvider = profileSyncUseCaseProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.routerProvider = routerProvider;
    this.syncAbTestsUseCaseProvider = syncAbTestsUseCaseProvider;
    this.navigatorProvider = navigatorProvider;
    this.performanceTracerProvider = performanceTracerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.updateUserUseCaseProvider = updateUserUseCaseProvider;
    this.checkEmailStatusExistenceUseCaseProvider = checkEmailStatusExistenceUseCaseProvider;
  }

  @Override
  public Object get() {
    // Builds the same new SplashPresenter as createPresenter, returned as Object because the
    // Factory interface is implemented without a type argument.
    return createPresenter();
  }

  public SplashPresenter createPresenter() {
    // Java evaluates arguments left to right, so the providers are called in field order, from the
    // view to the email subscription checker. A provider that throws stops all later ones from
    // being called. The order must match SplashPresenter's parameters.
    return new SplashPresenter(viewProvider.get(),
    paramsProvider.get(), firstVersionUseCaseProvider.get(), userTagsTrackerProvider.get(), userPropertiesUpdaterProvider.get(), checkAssignmentUseCaseProvider.get(), voucherRepositoryProvider.get(), oneHourTimerUseCaseProvider.get(), badgeRepositoryProvider.get(), profileSyncUseCaseProvider.get(), userPreferencesProvider.get(), appPrefsProvider.get(), routerProvider.get(), syncAbTestsUseCaseProvider.get(), navigatorProvider.get(), performanceTracerProvider.get(), userRepositoryProvider.get(), updateUserUseCaseProvider.get(), checkEmailStatusExistenceUseCaseProvider.get());
  }

  /**
   * Static entry point equal to calling the constructor, with the same nineteen providers in the
   * same order.
   */
  public static SplashPresenterFactory create(Provider<SplashView> viewProvider,
      Provider<SplashState> paramsProvider,
      Provider<DefaultVersionSetter> firstVersionUseCaseProvider,
      Provider<UserTagsTracker> userTagsTrackerProvider, Provider<UserStatsStore> userPropertiesUpdaterProvider,
      Provider<GetAssignmentsUseCase> checkAssignmentUseCaseProvider,
      Provider<BasketRepository> voucherRepositoryProvider,
      Provider<OneHourBannerUseCase> oneHourTimerUseCaseProvider,
      Provider<CurrencyRateRepository> badgeRepositoryProvider,
      Provider<ProfileSyncUseCase> profileSyncUseCaseProvider,
      Provider<SessionStore> userPreferencesProvider,
      Provider<AppPreferences> appPrefsProvider, Provider<SplashFlow> routerProvider,
      Provider<SyncAbTestsUseCase> syncAbTestsUseCaseProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PerformanceTraces> performanceTracerProvider,
      Provider<AuthRepository> userRepositoryProvider,
      Provider<UserRefresher> updateUserUseCaseProvider, Provider<EmailSubscriptionChecker> checkEmailStatusExistenceUseCaseProvider) {
    return new SplashPresenterFactory(viewProvider, paramsProvider, firstVersionUseCaseProvider, userTagsTrackerProvider, userPropertiesUpdaterProvider, checkAssignmentUseCaseProvider, voucherRepositoryProvider, oneHourTimerUseCaseProvider, badgeRepositoryProvider, profileSyncUseCaseProvider, userPreferencesProvider, appPrefsProvider, routerProvider, syncAbTestsUseCaseProvider, navigatorProvider, performanceTracerProvider, userRepositoryProvider, updateUserUseCaseProvider, checkEmailStatusExistenceUseCaseProvider);
  }
}
