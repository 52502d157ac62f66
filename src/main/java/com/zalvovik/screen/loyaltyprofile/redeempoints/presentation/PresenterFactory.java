package com.zalvovik.screen.loyaltyprofile.redeempoints.presentation;

import com.zalvovik.domain.catalog.PointsFeedUseCase;
import com.zalvovik.screen.core.loyalty.product.model.LoyaltyProductMapper;
import com.zalvovik.screen.core.navigation.Navigator;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new ProfileFeedsPresenter on every get(). Nothing is cached, so any sharing depends on
 * what each provider returns.
 */
public final class PresenterFactory implements Factory<ProfileFeedsPresenter> {
  /**
   * Field names do not match the types they carry; interactorProvider yields the view. Go by the
   * type parameter when wiring.
   */
  private final Provider<ProfileFeedsView> interactorProvider;

  private final Provider<PointsFeedUseCase> repositoryProvider;

  private final Provider<LoyaltyProductMapper> navigatorProvider;

  private final Provider<Navigator> schedulersProvider;

  public PresenterFactory(Provider<ProfileFeedsView> interactorProvider,
      Provider<PointsFeedUseCase> repositoryProvider, Provider<LoyaltyProductMapper> navigatorProvider,
      Provider<Navigator> schedulersProvider) {
    this.interactorProvider = interactorProvider;
    this.repositoryProvider = repositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ProfileFeedsPresenter get() {
    return createPresenter();
  }

  public ProfileFeedsPresenter createPresenter() {
    // Argument order must follow the presenter's constructor: view, use case, mapper, navigator.
    return new ProfileFeedsPresenter(
        interactorProvider.get(),
        repositoryProvider.get(),
        navigatorProvider.get(),
        schedulersProvider.get());
  }

  public static PresenterFactory create(Provider<ProfileFeedsView> interactorProvider,
      Provider<PointsFeedUseCase> repositoryProvider, Provider<LoyaltyProductMapper> navigatorProvider,
      Provider<Navigator> schedulersProvider) {
    return new PresenterFactory(
        interactorProvider, repositoryProvider, navigatorProvider, schedulersProvider);
  }
}
