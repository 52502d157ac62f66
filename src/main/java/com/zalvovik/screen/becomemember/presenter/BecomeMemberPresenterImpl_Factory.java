/*
 * Creates a BecomeMemberPresenter from eight stored providers covering the view, its flow,
 * settings, social login, resources, session data, analytics and email subscription checks. The
 * constructor only stores the providers; nothing is fetched until get or createPresenter runs.
 * Each such call builds a fresh presenter from freshly fetched values. The static create method
 * wraps the same constructor, with arguments in identical order.
 */
package com.zalvovik.screen.becomemember.presenter;

import com.zalvovik.analytics.AnalyticsTracker;
import com.zalvovik.domain.repository.SettingsRepository;
import com.zalvovik.domain.preferences.SessionStore;
import com.zalvovik.domain.usecase.EmailSubscriptionChecker;
import com.zalvovik.domain.auth.SocialLoginUseCase;
import com.zalvovik.screen.core.ResourceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BecomeMemberPresenterImpl_Factory implements Factory {

  private final Provider<BecomeMemberView> viewProvider;

  private final Provider<BecomeMemberFlow> flowProvider;

  private final Provider<SettingsRepository> abTestRepositoryProvider;

  private final Provider<SocialLoginUseCase> socialAuthInteractorProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<SessionStore> userPreferencesProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<EmailSubscriptionChecker> checkEmailStatusExistenceUseCaseProvider;

  /**
   * Stores the providers without calling them, so building this factory triggers no dependency
   * creation.
   */
  public BecomeMemberPresenterImpl_Factory(Provider<BecomeMemberView> viewProvider,
      Provider<BecomeMemberFlow> flowProvider,
      Provider<SettingsRepository> abTestRepositoryProvider,
      Provider<SocialLoginUseCase> socialAuthInteractorProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<SessionStore> userPreferencesProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<EmailSubscriptionChecker> checkEmailStatusExistenceUseCaseProvider) {

    this.viewProvider = viewProvider;
    this.flowProvider = flowProvider;
    this.abTestRepositoryProvider = abTestRepositoryProvider;
    this.socialAuthInteractorProvider = socialAuthInteractorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.checkEmailStatusExistenceUseCaseProvider = checkEmailStatusExistenceUseCaseProvider;

  }

  /**
   * Returns the presenter typed as Object because the raw Factory interface is implemented;
   * callers must cast.
   */
  @Override
  public Object get() {
    return createPresenter();
  }


  public BecomeMemberPresenter createPresenter() {
    // Fetches all eight values in argument order and hands them positionally to the presenter
    // constructor. If any provider throws, no presenter is built and the exception reaches the
    // caller of get.
    return new BecomeMemberPresenter(viewProvider.get(), flowProvider.get(), abTestRepositoryProvider.get(), socialAuthInteractorProvider.get(), resourceManagerProvider.get(), userPreferencesProvider.get(), analyticsProvider.get(), checkEmailStatusExistenceUseCaseProvider.get());
  }

  
  /**
   * Static entry point equivalent to the constructor; it adds no caching, so two calls give two
   * independent factories.
   */
  public static BecomeMemberPresenterImpl_Factory create(
      Provider<BecomeMemberView> viewProvider,
      Provider<BecomeMemberFlow> flowProvider,
      Provider<SettingsRepository> abTestRepositoryProvider,
      Provider<SocialLoginUseCase> socialAuthInteractorProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<SessionStore> userPreferencesProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<EmailSubscriptionChecker> checkEmailStatusExistenceUseCaseProvider) {
    return new BecomeMemberPresenterImpl_Factory(viewProvider,flowProvider,abTestRepositoryProvider,socialAuthInteractorProvider,resourceManagerProvider,userPreferencesProvider,analyticsProvider ,checkEmailStatusExistenceUseCaseProvider);
  }
}
