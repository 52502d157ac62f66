/*
 * Dagger factory that builds a new PointsPresenter on every call, taking one value from each of
 * six injected providers. It stores only the providers, not their values, so each provide() asks
 * every provider again. Whether the presenter then shares objects with earlier presenters depends
 * on how those providers are scoped. get() is the untyped Factory entry point and simply delegates
 * to provide().
 */
package com.zalvovik.screen.payment.points.presentation;

import com.zalvovik.domain.cart.KlarnaPaymentUseCase;
import com.zalvovik.screen.core.ResourceManager;
import com.zalvovik.screen.loading.MessageRotator;
import com.zalvovik.screen.main.main.presenter.DrawerView;

import dagger.internal.Factory;

import java.lang.ref.WeakReference;

public final class PointsPresenterFactory implements Factory {
  private final javax.inject.Provider<PointsPaymentView> detailProvider;
  private final javax.inject.Provider<PointsPaymentFlow> repositoryProvider;
  private final javax.inject.Provider<KlarnaPaymentUseCase> domainService;
  private final javax.inject.Provider<MessageRotator> resourceProvider;
  private final javax.inject.Provider<ResourceManager> coreProvider;
  /**
   * The drawer view arrives wrapped in a WeakReference, so the presenter's reference alone does
   * not keep it reachable.
   */
  private final javax.inject.Provider<WeakReference<DrawerView>> mainRefProvider;

  public PointsPresenterFactory(javax.inject.Provider<PointsPaymentView> detailProvider,
      javax.inject.Provider<PointsPaymentFlow> repositoryProvider,
      javax.inject.Provider<KlarnaPaymentUseCase> domainService,
      javax.inject.Provider<MessageRotator> resourceProvider, javax.inject.Provider<ResourceManager> coreProvider,
      javax.inject.Provider<WeakReference<DrawerView>> mainRefProvider) {
    this.detailProvider = detailProvider;
    this.repositoryProvider = repositoryProvider;
    this.domainService = domainService;
    this.resourceProvider = resourceProvider;
    this.coreProvider = coreProvider;
    this.mainRefProvider = mainRefProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public PointsPresenter provide() {
    // Providers are queried left to right in constructor-argument order. If any one throws,
    // construction stops and no presenter is returned.
    return new PointsPresenter(detailProvider.get(), repositoryProvider.get(), domainService.get(), resourceProvider.get(), coreProvider.get(), mainRefProvider.get());
  }

  public static PointsPresenterFactory create(javax.inject.Provider<PointsPaymentView> detailProvider,
      javax.inject.Provider<PointsPaymentFlow> repositoryProvider,
      javax.inject.Provider<KlarnaPaymentUseCase> domainService,
      javax.inject.Provider<MessageRotator> resourceProvider, javax.inject.Provider<ResourceManager> coreProvider,
      javax.inject.Provider<WeakReference<DrawerView>> mainRefProvider) {
    // Static shortcut for the constructor. The providers are kept exactly as passed, with no null
    // check, so a null provider only fails once provide() runs.
    return new PointsPresenterFactory(detailProvider, repositoryProvider, domainService, resourceProvider, coreProvider, mainRefProvider);
  }
}
