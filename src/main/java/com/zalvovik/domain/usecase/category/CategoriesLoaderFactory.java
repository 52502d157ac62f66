/*
 * Supplies CategoriesLoader instances to Dagger, each wrapping a CategoryRepository taken from a
 * stored provider.
 */
package com.zalvovik.domain.usecase.category;

import com.zalvovik.domain.category.CategoriesLoader;

import com.zalvovik.domain.repository.CategoryRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CategoriesLoaderFactory implements Factory<CategoriesLoader> {
  private final Provider<CategoryRepository> categoryRepositoryProvider;

  public CategoriesLoaderFactory(Provider<CategoryRepository> categoryRepositoryProvider) {
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  /**
   * The repository is requested only here, once per call, and each call returns a new loader
   * around it.
   */
  @Override
  public CategoriesLoader get() {
    return new CategoriesLoader(categoryRepositoryProvider.get());
  }

  public static CategoriesLoaderFactory create(
      Provider<CategoryRepository> categoryRepositoryProvider) {
    return new CategoriesLoaderFactory(categoryRepositoryProvider);
  }
}
