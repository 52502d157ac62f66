/*
 * Supplies PreferredCategoryRepository objects to Dagger, each built from the IdDateCache that the
 * single stored provider returns.
 */
package com.zalvovik.domain.repository.impl;

public final class PreferredCategoryRepositoryFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<com.zalvovik.data.cache.store.IdDateCache> idDateCacheProvider;

  public PreferredCategoryRepositoryFactory(javax.inject.Provider<com.zalvovik.data.cache.store.IdDateCache> idDateCacheProvider) {
    this.idDateCacheProvider = idDateCacheProvider;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public PreferredCategoryRepository newInstance() {
    // The factory keeps no instance: each get or newInstance call queries the provider again and
    // creates a separate repository.
    return new PreferredCategoryRepository(idDateCacheProvider.get());
  }

  public static PreferredCategoryRepositoryFactory create(
      javax.inject.Provider<com.zalvovik.data.cache.store.IdDateCache> idDateCacheProvider) {
    return new PreferredCategoryRepositoryFactory(idDateCacheProvider);
  }
}
