/*
 * Builds a PointsHistoryPresenter from four providers: the view, the catalog repository, the
 * navigator and the mapper. Each get() goes through createViewModel, which asks every provider
 * once and passes the values to the presenter constructor in that order. A new presenter is
 * therefore made on every call, and create is a static shortcut for the constructor.
 */
package com.zalvovik.screen.loyalty.pointshistory.presenter;

import com.zalvovik.domain.repository.CatalogRepository;
import com.zalvovik.screen.core.navigation.Navigator;
import com.zalvovik.screen.loyalty.pointshistory.adapter.PointsHistoryView;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PointsHistoryViewModelFactory implements Factory {
  /**
   * Read once for each presenter built, so the presenter holds the view instance current at its
   * creation.
   */
  private final Provider<PointsHistoryView> viewProvider;

  private final Provider<CatalogRepository> repositoryProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<PointsHistoryMapper> mapperProvider;

  @Override
  public Object get() {
    return createViewModel();
  }

  public PointsHistoryViewModelFactory(Provider<PointsHistoryView> viewProvider,
      Provider<CatalogRepository> repositoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PointsHistoryMapper> mapperProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.mapperProvider = mapperProvider;
  }

  public PointsHistoryPresenter createViewModel() {
    // The providers are read inside this method, so no dependency is fetched until a presenter is
    // actually requested.
    return new PointsHistoryPresenter(viewProvider.get(), repositoryProvider.get(), navigatorProvider.get(), mapperProvider.get());
  }

  public static PointsHistoryViewModelFactory create(Provider<PointsHistoryView> viewProvider,
      Provider<CatalogRepository> repositoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PointsHistoryMapper> mapperProvider) {
    return new PointsHistoryViewModelFactory(viewProvider, repositoryProvider, navigatorProvider, mapperProvider);
  }
}
