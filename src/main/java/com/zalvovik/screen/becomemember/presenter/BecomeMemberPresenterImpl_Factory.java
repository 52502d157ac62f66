package com.zalvovik.screen.becomemember.presenter;

import com.zalvovik.analytics.AnalyticsTracker;
import com.zalvovik.domain.repository.SettingsRepository;
import com.zalvovik.domain.preferences.SessionStore;
import com.zalvovik.domain.usecase.EmailSubscriptionChecker;
import com.zalvovik.domain.auth.SocialLoginUseCase;
import com.zalvovik.screen.core.ResourceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new BecomeMemberPresenter from eight providers on every get().
 */
public final class BecomeMemberPresenterImpl_Factory implements Factory {

  private final Provider<BecomeMemberView> presenterProvider;

  private final Provider<BecomeMemberFlow> moduleProvider;

  private final Provider<SettingsRepository> sessionRepositoryProvider;

  private final Provider<SocialLoginUseCase> userRepositoryProvider;

  private final Provider<ResourceManager> navigatorProvider;

  private final Provider<SessionStore> authUseCaseProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<EmailSubscriptionChecker> interactorProvider;

  /**
   * Providers are matched to the presenter by their declared types and position, not by field
   * names.
   */
  public BecomeMemberPresenterImpl_Factory(Provider<BecomeMemberView> presenterProvider,
      Provider<BecomeMemberFlow> moduleProvider,
      Provider<SettingsRepository> sessionRepositoryProvider,
      Provider<SocialLoginUseCase> userRepositoryProvider,
      Provider<ResourceManager> navigatorProvider,
      Provider<SessionStore> authUseCaseProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<EmailSubscriptionChecker> interactorProvider) {

    this.presenterProvider = presenterProvider;
    this.moduleProvider = moduleProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.authUseCaseProvider = authUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.interactorProvider = interactorProvider;

  }

  @Override
  public Object get() {
    return createPresenter();
  }


  public BecomeMemberPresenter createPresenter() {
    // The order must match BecomeMemberPresenter's constructor: view, flow, settings repository,
    // social login use case, resource manager, session store, analytics tracker, email
    // subscription checker. Each provider is called once per presenter, so any sharing of
    // instances depends on the providers themselves.
    return new BecomeMemberPresenter(presenterProvider.get(), moduleProvider.get(), sessionRepositoryProvider.get(), userRepositoryProvider.get(), navigatorProvider.get(), authUseCaseProvider.get(), analyticsProvider.get(), interactorProvider.get());
  }

  
  /**
   * Takes the same argument order as the constructor.
   */
  public static BecomeMemberPresenterImpl_Factory create(
      Provider<BecomeMemberView> presenterProvider,
      Provider<BecomeMemberFlow> moduleProvider,
      Provider<SettingsRepository> sessionRepositoryProvider,
      Provider<SocialLoginUseCase> userRepositoryProvider,
      Provider<ResourceManager> navigatorProvider,
      Provider<SessionStore> authUseCaseProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<EmailSubscriptionChecker> interactorProvider) {
    return new BecomeMemberPresenterImpl_Factory(presenterProvider,moduleProvider,sessionRepositoryProvider,userRepositoryProvider,navigatorProvider,authUseCaseProvider,analyticsProvider ,interactorProvider);
  }
}
