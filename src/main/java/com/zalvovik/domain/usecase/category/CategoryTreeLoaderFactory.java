/*
 * Supplies CategoryTreeLoader instances to Dagger from two stored providers, one for a
 * PromotionRepository and one for a CategoryRepository. Each get() call takes one value from each
 * provider and passes them, promotion first, to a new loader.
 */
package com.zalvovik.domain.usecase.category;

import com.zalvovik.domain.category.CategoryTreeLoader;

import com.zalvovik.domain.repository.CategoryRepository;
import com.zalvovik.domain.repository.PromotionRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CategoryTreeLoaderFactory implements Factory<CategoryTreeLoader> {
  private final Provider<PromotionRepository> promotionRepositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  public CategoryTreeLoaderFactory(Provider<PromotionRepository> promotionRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    this.promotionRepositoryProvider = promotionRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  /**
   * Java evaluates arguments left to right, so the promotion provider is asked before the category
   * provider. If the first throws, the second is not reached and no loader is built.
   */
  @Override
  public CategoryTreeLoader get() {
    return new CategoryTreeLoader(promotionRepositoryProvider.get(), categoryRepositoryProvider.get());
  }

  /**
   * Static form of the constructor. It takes the two providers in the same order and only stores
   * them.
   */
  public static CategoryTreeLoaderFactory create(
      Provider<PromotionRepository> promotionRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    return new CategoryTreeLoaderFactory(promotionRepositoryProvider, categoryRepositoryProvider);
  }
}
