/*
 * Supplies CategoryNodeProvider instances to Dagger, each built on a PromotionRepository taken
 * from a provider stored at construction.
 */
package com.zalvovik.domain.usecase.category;

import com.zalvovik.domain.category.CategoryNodeProvider;

import com.zalvovik.domain.repository.PromotionRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CategoryNodeProviderFactory implements Factory<CategoryNodeProvider> {
  private final Provider<PromotionRepository> promotionRepositoryProvider;

  public CategoryNodeProviderFactory(Provider<PromotionRepository> promotionRepositoryProvider) {
    this.promotionRepositoryProvider = promotionRepositoryProvider;
  }

  /**
   * Each call asks promotionRepositoryProvider for a repository and wraps it in a new
   * CategoryNodeProvider. Nothing is kept between calls.
   */
  @Override
  public CategoryNodeProvider get() {
    return new CategoryNodeProvider(promotionRepositoryProvider.get());
  }

  public static CategoryNodeProviderFactory create(
      Provider<PromotionRepository> promotionRepositoryProvider) {
    return new CategoryNodeProviderFactory(promotionRepositoryProvider);
  }
}
