/*
 * Creates CategoryLoader objects for Dagger from a CategoryRepository provider kept in a final
 * field.
 */
package com.zalvovik.domain.usecase.category;

import com.zalvovik.domain.category.CategoryLoader;

import com.zalvovik.domain.repository.CategoryRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CategoryLoaderFactory implements Factory<CategoryLoader> {
  private final Provider<CategoryRepository> categoryRepositoryProvider;

  public CategoryLoaderFactory(Provider<CategoryRepository> categoryRepositoryProvider) {
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public CategoryLoader get() {
    return new CategoryLoader(categoryRepositoryProvider.get());
  }

  /**
   * Works the same as the constructor. It stores the provider and does not query it, so the
   * repository is first requested by get().
   */
  public static CategoryLoaderFactory create(
      Provider<CategoryRepository> categoryRepositoryProvider) {
    return new CategoryLoaderFactory(categoryRepositoryProvider);
  }
}
