package com.zalvovik.screen.loyalty.pointshistory.presenter;

import com.zalvovik.domain.repository.CatalogRepository;
import com.zalvovik.screen.core.navigation.Navigator;
import com.zalvovik.screen.loyalty.pointshistory.adapter.PointsHistoryView;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a PointsHistoryPresenter from a view, a catalog repository, a navigator and a mapper.
 */
public final class PointsHistoryViewModelFactory implements Factory {
  private final Provider<PointsHistoryView> modelProvider;

  private final Provider<CatalogRepository> repositoryProvider;

  /**
   * Named as a scheduler source, but it supplies the Navigator passed third to the presenter.
   */
  private final Provider<Navigator> schedulerProvider;

  private final Provider<PointsHistoryMapper> injectorProvider;

  @Override
  public Object get() {
    return createViewModel();
  }

  public PointsHistoryViewModelFactory(Provider<PointsHistoryView> modelProvider,
      Provider<CatalogRepository> repositoryProvider,
      Provider<Navigator> schedulerProvider,
      Provider<PointsHistoryMapper> injectorProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.injectorProvider = injectorProvider;
  }

  public PointsHistoryPresenter createViewModel() {
    // Every call queries all four providers and returns a new presenter; nothing is cached here.
    return new PointsHistoryPresenter(modelProvider.get(), repositoryProvider.get(), schedulerProvider.get(), injectorProvider.get());
  }

  public static PointsHistoryViewModelFactory create(Provider<PointsHistoryView> modelProvider,
      Provider<CatalogRepository> repositoryProvider,
      Provider<Navigator> schedulerProvider,
      Provider<PointsHistoryMapper> injectorProvider) {
    return new PointsHistoryViewModelFactory(modelProvider, repositoryProvider, schedulerProvider, injectorProvider);
  }
}
