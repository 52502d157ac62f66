/*
 * Builds OtherProductsLoader instances from two providers, a ProductRecommendationsUseCase and a
 * screen.core.feed ProductItemMapper. The constructor and create only store the providers. Each
 * get or newInstance call asks both providers again and builds a fresh loader, so whether loaders
 * share dependencies depends on what the providers return.
 */
package com.zalvovik.screen.product.clicks;

import com.zalvovik.domain.catalog.ProductRecommendationsUseCase;
import com.zalvovik.screen.core.feed.ProductItemMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OtherProductsLoader_Factory implements Factory {
  private final Provider<ProductRecommendationsUseCase> getOtherProductsUseCase;

  private final Provider<ProductItemMapper> feedProductMapper;

  @Override
  public Object get() {
    return newInstance();
  }

  public OtherProductsLoader_Factory(
      Provider<ProductRecommendationsUseCase> getOtherProductsUseCaseProvider,
      Provider<ProductItemMapper> feedProductMapperProvider) {
    this.getOtherProductsUseCase = getOtherProductsUseCaseProvider;
    this.feedProductMapper = feedProductMapperProvider;
  }

  public OtherProductsLoader newInstance() {
    // The use case goes first and the mapper second, matching the OtherProductsLoader constructor;
    // if either provider throws, no loader is built.
    return new OtherProductsLoader(getOtherProductsUseCase.get(), feedProductMapper.get());
  }

  public static OtherProductsLoader_Factory create(
      Provider<ProductRecommendationsUseCase> getOtherProductsUseCaseProvider,
      Provider<ProductItemMapper> feedProductMapperProvider) {
    return new OtherProductsLoader_Factory(getOtherProductsUseCaseProvider, feedProductMapperProvider);
  }
}
