/*
 * Builds RelatedProductsLoader instances from a ProductRecommendationsUseCase provider and a
 * screen.core.feed ProductItemMapper provider, the same two inputs that
 * OtherProductsLoader_Factory takes. The constructor and create only store the providers. Both are
 * resolved again on each get or newInstance call, so each call returns a new loader.
 */
package com.zalvovik.screen.product.clicks;

import com.zalvovik.domain.catalog.ProductRecommendationsUseCase;
import com.zalvovik.screen.core.feed.ProductItemMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RelatedProductsLoader_Factory implements Factory {
  private final Provider<ProductRecommendationsUseCase> getOtherProductsUseCase;

  private final Provider<ProductItemMapper> feedProductMapper;

  @Override
  public Object get() {
    return newInstance();
  }

  public RelatedProductsLoader_Factory(
      Provider<ProductRecommendationsUseCase> getOtherProductsUseCaseProvider,
      Provider<ProductItemMapper> feedProductMapperProvider) {
    this.getOtherProductsUseCase = getOtherProductsUseCaseProvider;
    this.feedProductMapper = feedProductMapperProvider;
  }

  public RelatedProductsLoader newInstance() {
    // The use case goes first and the mapper second, matching RelatedProductsLoader's constructor;
    // a throwing provider prevents the loader from being built.
    return new RelatedProductsLoader(getOtherProductsUseCase.get(), feedProductMapper.get());
  }

  public static RelatedProductsLoader_Factory create(
      Provider<ProductRecommendationsUseCase> getOtherProductsUseCaseProvider,
      Provider<ProductItemMapper> feedProductMapperProvider) {
    return new RelatedProductsLoader_Factory(getOtherProductsUseCaseProvider, feedProductMapperProvider);
  }
}
