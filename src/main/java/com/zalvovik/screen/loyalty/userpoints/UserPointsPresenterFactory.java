/*
 * Builds user-points presenters from five injected providers. Both get() and createPresenter() ask
 * every provider for a value and pass the five values in the presenter constructor's order: view,
 * navigator, preferences, repository, output scheduler. The static create method only stores the
 * providers, and nothing is resolved until a presenter is requested.
 */
package com.zalvovik.screen.loyalty.userpoints;

import dagger.internal.Factory;

import com.zalvovik.domain.preferences.AppPreferences2;
import com.zalvovik.domain.repository.CatalogRepository;
import com.zalvovik.screen.core.navigation.Navigator;
import com.zalvovik.screen.core.rx.OutputScheduler;
import com.zalvovik.screen.loyalty.userpoints.presentation.UserPointsView;

import javax.inject.Provider;

public final class UserPointsPresenterFactory implements Factory<UserPointsPresenter> {
  private final Provider<UserPointsView> viewProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<AppPreferences2> userPrefsProvider;

  private final Provider<CatalogRepository> loyaltyRepositoryProvider;

  private final Provider<OutputScheduler> outputSchedulerProvider;

  public UserPointsPresenterFactory(Provider<UserPointsView> viewProvider,
      Provider<Navigator> navigatorProvider, Provider<AppPreferences2> userPrefsProvider,
      Provider<CatalogRepository> loyaltyRepositoryProvider,
      Provider<OutputScheduler> outputSchedulerProvider) {
    // The providers are only stored here, and none is queried yet.
    this.viewProvider = viewProvider;
    this.navigatorProvider = navigatorProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
    this.outputSchedulerProvider = outputSchedulerProvider;
  }

  @Override
  public UserPointsPresenter get() {
    return createPresenter();
  }

  /**
   * Each call constructs a separate presenter and reads every provider once, so a presenter shares
   * a dependency with another presenter only if that dependency's provider returns the same
   * instance each time.
   */
  public UserPointsPresenter createPresenter() {
    return new UserPointsPresenter(viewProvider.get(), navigatorProvider.get(), userPrefsProvider.get(), loyaltyRepositoryProvider.get(), outputSchedulerProvider.get());
  }

  public static UserPointsPresenterFactory create(Provider<UserPointsView> viewProvider,
      Provider<Navigator> navigatorProvider, Provider<AppPreferences2> userPrefsProvider,
      Provider<CatalogRepository> loyaltyRepositoryProvider,
      Provider<OutputScheduler> outputSchedulerProvider) {
    return new UserPointsPresenterFactory(viewProvider, navigatorProvider, userPrefsProvider, loyaltyRepositoryProvider, outputSchedulerProvider);
  }
}
