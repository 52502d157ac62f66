/*
 * Creates SelectStorePresenter instances from two kinds of input. The view and the two callbacks
 * come from each caller, while the product repository, navigator, resource manager and analytics
 * tracker are drawn from injected providers. The factory itself only holds the four providers and
 * builds nothing until create is called.
 */
package com.zalvovik.screen.selectstore.presenter;

import com.zalvovik.analytics.AnalyticsTracker;
import com.zalvovik.domain.repository.ProductRepository;
import com.zalvovik.screen.core.ResourceManager;
import com.zalvovik.screen.core.navigation.Navigator;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectStorePresenterFactory {
  private final Provider<ProductRepository> storeRepositoryProvider;

  private final Provider<Navigator> coreNavigatorProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  public SelectStorePresenterFactory(Provider<ProductRepository> storeRepositoryProvider,
      Provider<Navigator> coreNavigatorProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.coreNavigatorProvider = coreNavigatorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Each call asks all four providers for a value at that moment, so whether presenters share
   * those objects depends on the providers. onStoreSelected takes the selected store's String, and
   * onSelectionCancelled takes no argument.
   */
  public SelectStorePresenter create(SelectStoreView view,
      Function1<? super String, Unit> onStoreSelected,
      Function0<Unit> onSelectionCancelled) {
    return new SelectStorePresenter(view,
    onStoreSelected, onSelectionCancelled, storeRepositoryProvider.get(), coreNavigatorProvider.get(), resourceManagerProvider.get(), analyticsProvider.get());
  }
}
