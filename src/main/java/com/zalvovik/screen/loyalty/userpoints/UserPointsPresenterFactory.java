package com.zalvovik.screen.loyalty.userpoints;

import dagger.internal.Factory;

import com.zalvovik.domain.preferences.AppPreferences2;
import com.zalvovik.domain.repository.CatalogRepository;
import com.zalvovik.screen.core.navigation.Navigator;
import com.zalvovik.screen.core.rx.OutputScheduler;
import com.zalvovik.screen.loyalty.userpoints.presentation.UserPointsView;

import javax.inject.Provider;

/**
 * Builds a new UserPointsPresenter on every get(); nothing is cached.
 */
public final class UserPointsPresenterFactory implements Factory<UserPointsPresenter> {
  private final Provider<UserPointsView> presenterProvider;

  private final Provider<Navigator> schedulerProvider;

  private final Provider<AppPreferences2> interactorProvider;

  private final Provider<CatalogRepository> userRepositoryProvider;

  private final Provider<OutputScheduler> resourcesProvider;

  /**
   * Providers are stored unresolved; each dependency is fetched only when a presenter is created.
   */
  public UserPointsPresenterFactory(Provider<UserPointsView> presenterProvider,
      Provider<Navigator> schedulerProvider, Provider<AppPreferences2> interactorProvider,
      Provider<CatalogRepository> userRepositoryProvider,
      Provider<OutputScheduler> resourcesProvider) {
    this.presenterProvider = presenterProvider;
    this.schedulerProvider = schedulerProvider;
    this.interactorProvider = interactorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public UserPointsPresenter get() {
    return createPresenter();
  }

  public UserPointsPresenter createPresenter() {
    // Arguments must follow the constructor order: view, navigator, preferences, catalog
    // repository, output scheduler. Match them by each provider's declared type.
    return new UserPointsPresenter(presenterProvider.get(), schedulerProvider.get(), interactorProvider.get(), userRepositoryProvider.get(), resourcesProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor.
   */
  public static UserPointsPresenterFactory create(Provider<UserPointsView> presenterProvider,
      Provider<Navigator> schedulerProvider, Provider<AppPreferences2> interactorProvider,
      Provider<CatalogRepository> userRepositoryProvider,
      Provider<OutputScheduler> resourcesProvider) {
    return new UserPointsPresenterFactory(presenterProvider, schedulerProvider, interactorProvider, userRepositoryProvider, resourcesProvider);
  }
}
