/*
 * Builds ProfileFeedsPresenter instances for dependency injection. The constructor and the static
 * create only store four providers. Each get or createPresenter call then asks every provider once
 * and passes the results, in a fixed order, to the presenter constructor.
 */
package com.zalvovik.screen.loyaltyprofile.redeempoints.presentation;

import com.zalvovik.domain.catalog.PointsFeedUseCase;
import com.zalvovik.screen.core.loyalty.product.model.LoyaltyProductMapper;
import com.zalvovik.screen.core.navigation.Navigator;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PresenterFactory implements Factory<ProfileFeedsPresenter> {
  /**
   * Supplies the ProfileFeedsView passed as the first constructor argument.
   */
  private final Provider<ProfileFeedsView> viewProvider;

  private final Provider<PointsFeedUseCase> getProfileFeedsUseCaseProvider;

  private final Provider<LoyaltyProductMapper> loyaltyProductUiModelMapperProvider;

  private final Provider<Navigator> navigatorProvider;

  public PresenterFactory(Provider<ProfileFeedsView> viewProvider,
      Provider<PointsFeedUseCase> getProfileFeedsUseCaseProvider, Provider<LoyaltyProductMapper> loyaltyProductUiModelMapperProvider,
      Provider<Navigator> navigatorProvider) {
    this.viewProvider = viewProvider;
    this.getProfileFeedsUseCaseProvider = getProfileFeedsUseCaseProvider;
    this.loyaltyProductUiModelMapperProvider = loyaltyProductUiModelMapperProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ProfileFeedsPresenter get() {
    return createPresenter();
  }

  /**
   * Returns a new presenter on every call and caches nothing, so whether two presenters share a
   * dependency depends only on what each provider returns.
   */
  public ProfileFeedsPresenter createPresenter() {
    return new ProfileFeedsPresenter(
        viewProvider.get(),
        getProfileFeedsUseCaseProvider.get(),
        loyaltyProductUiModelMapperProvider.get(),
        navigatorProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same arguments in the same order and adding
   * no checks.
   */
  public static PresenterFactory create(Provider<ProfileFeedsView> viewProvider,
      Provider<PointsFeedUseCase> getProfileFeedsUseCaseProvider, Provider<LoyaltyProductMapper> loyaltyProductUiModelMapperProvider,
      Provider<Navigator> navigatorProvider) {
    return new PresenterFactory(
        viewProvider, getProfileFeedsUseCaseProvider, loyaltyProductUiModelMapperProvider, navigatorProvider);
  }
}
