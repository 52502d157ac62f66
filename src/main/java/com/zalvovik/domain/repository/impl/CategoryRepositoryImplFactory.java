/*
 * Produces CategoryRepositoryImpl objects for Dagger by combining a CategoryCache and a
 * CategoryRemoteSource, each fetched from its provider when newInstance runs. create only wraps
 * the providers, and get simply forwards to newInstance, so every get yields a fresh repository.
 */
package com.zalvovik.domain.repository.impl;

public final class CategoryRepositoryImplFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<com.zalvovik.data.cache.store.CategoryCache> categoryCacheProvider;

  private final javax.inject.Provider<com.zalvovik.data.cloud.sources.CategoryRemoteSource> categoryRemoteProvider;

  public CategoryRepositoryImplFactory(
      javax.inject.Provider<com.zalvovik.data.cache.store.CategoryCache> categoryCacheProvider,
      javax.inject.Provider<com.zalvovik.data.cloud.sources.CategoryRemoteSource> categoryRemoteProvider) {
    this.categoryCacheProvider = categoryCacheProvider;
    this.categoryRemoteProvider = categoryRemoteProvider;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public CategoryRepositoryImpl newInstance() {
    // The cache is passed before the remote source, and each provider is queried again per call,
    // so any sharing depends on how the providers are scoped.
    return new CategoryRepositoryImpl(categoryCacheProvider.get(), categoryRemoteProvider.get());
  }

  public static CategoryRepositoryImplFactory create(
      javax.inject.Provider<com.zalvovik.data.cache.store.CategoryCache> categoryCacheProvider,
      javax.inject.Provider<com.zalvovik.data.cloud.sources.CategoryRemoteSource> categoryRemoteProvider) {
    return new CategoryRepositoryImplFactory(categoryCacheProvider, categoryRemoteProvider);
  }
}
