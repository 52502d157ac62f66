/*
 * Dagger factory that builds a new FeedPagingSource on each get(). It pulls a LoyaltyProductMapper
 * and a FeedLoader from its two providers at that moment, not when the factory is constructed.
 */
package com.zalvovik.screen.main.redeempoints.feed;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.zalvovik.domain.catalog.FeedLoader;
import com.zalvovik.screen.core.loyalty.product.model.LoyaltyProductMapper;

public final class RedeemPointsInteractorFactory implements Factory {
  private final Provider<LoyaltyProductMapper> resourceProvider;

  private final Provider<FeedLoader> repositoryProvider;

  public RedeemPointsInteractorFactory(Provider<LoyaltyProductMapper> resourceProvider,
      Provider<FeedLoader> repositoryProvider) {
    this.resourceProvider = resourceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    return provideInteractor();
  }

  public FeedPagingSource provideInteractor() {
    // Argument order follows FeedPagingSource's constructor, mapper first and loader second;
    // whether repeated calls share those instances depends on the providers.
    return new FeedPagingSource(resourceProvider.get(),repositoryProvider.get());
  }

  public static RedeemPointsInteractorFactory create(
      Provider<LoyaltyProductMapper> resourceProvider, Provider<FeedLoader> useCaseProvider) {
    return new RedeemPointsInteractorFactory(resourceProvider, useCaseProvider);
  }
}
