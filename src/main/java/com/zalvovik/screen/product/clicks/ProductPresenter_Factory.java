/*
 * Supplies ProductPresenter instances for injection. create and the constructor only keep the five
 * providers; nothing is resolved until get or newInstance is called. newInstance then pulls one
 * value from each provider and returns a new presenter, so two presenters share an argument only
 * when that provider itself returns the same object.
 */
package com.zalvovik.screen.product.clicks;

import com.zalvovik.domain.cart.ApplyPromocodeUseCase;
import com.zalvovik.domain.factory.screen.OneHourBannerUseCase;
import com.zalvovik.domain.repository.SettingsRepository2;
import com.zalvovik.screen.core.navigation.Navigator;
import com.zalvovik.screen.product.view.ProductView;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the one-hour dialog's ProductPresenter from five providers, resolving each on every get().
 */
public final class ProductPresenter_Factory implements Factory {
  private final Provider<ProductView> view;

  private final Provider<Navigator> navigator;

  private final Provider<SettingsRepository2> remoteConfigRepository;

  private final Provider<ApplyPromocodeUseCase> applyPromocodeUseCase;

  private final Provider<OneHourBannerUseCase> oneHourTimerUseCase;

  /**
   * Declared to return Object because the class implements the raw Factory type; callers receive
   * the ProductPresenter that newInstance builds.
   */
  @Override
  public Object get() {
    return newInstance();
  }

  public ProductPresenter_Factory(Provider<ProductView> viewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<SettingsRepository2> remoteConfigRepositoryProvider,
      Provider<ApplyPromocodeUseCase> applyPromocodeUseCaseProvider,
      Provider<OneHourBannerUseCase> oneHourTimerUseCaseProvider) {
    this.view = viewProvider;
    this.navigator = navigatorProvider;
    this.remoteConfigRepository = remoteConfigRepositoryProvider;
    this.applyPromocodeUseCase = applyPromocodeUseCaseProvider;
    this.oneHourTimerUseCase = oneHourTimerUseCaseProvider;
  }

  /**
   * Providers are read in the constructor's argument order: view, navigator, settings repository,
   * promo-code use case, one-hour banner use case.
   */
  public ProductPresenter newInstance() {
    return new ProductPresenter(view.get(), navigator.get(), remoteConfigRepository.get(), applyPromocodeUseCase.get(), oneHourTimerUseCase.get());
  }

  /**
   * Static entry point equal to the constructor; it stores the providers without calling any of
   * them.
   */
  public static ProductPresenter_Factory create(Provider<ProductView> viewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<SettingsRepository2> remoteConfigRepositoryProvider,
      Provider<ApplyPromocodeUseCase> applyPromocodeUseCaseProvider,
      Provider<OneHourBannerUseCase> oneHourTimerUseCaseProvider) {
    return new ProductPresenter_Factory(viewProvider, navigatorProvider, remoteConfigRepositoryProvider, applyPromocodeUseCaseProvider, oneHourTimerUseCaseProvider);
  }
}
