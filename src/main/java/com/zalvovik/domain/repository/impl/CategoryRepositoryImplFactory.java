package com.zalvovik.domain.repository.impl;

/**
 * Produces a new CategoryRepositoryImpl per get(), pairing a cache with a remote source. Neither
 * is kept beyond the call.
 */
public final class CategoryRepositoryImplFactory implements a.a.c_2 {
  private final javax.a.a_2<com.zalvovik.data.cache.store.CategoryCache> categoryCacheProvider;

  private final javax.a.a_2<com.zalvovik.data.cloud.sources.CategoryRemoteSource> categoryRemoteProvider;

  public CategoryRepositoryImplFactory(
      javax.a.a_2<com.zalvovik.data.cache.store.CategoryCache> categoryCacheProvider,
      javax.a.a_2<com.zalvovik.data.cloud.sources.CategoryRemoteSource> categoryRemoteProvider) {
    this.categoryCacheProvider = categoryCacheProvider;
    this.categoryRemoteProvider = categoryRemoteProvider;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public CategoryRepositoryImpl newInstance() {
    // Java evaluates arguments left to right, so the cache source's get() runs before the remote
    // one's.
    return new CategoryRepositoryImpl(categoryCacheProvider.get(), categoryRemoteProvider.get());
  }

  public static CategoryRepositoryImplFactory create(
      javax.a.a_2<com.zalvovik.data.cache.store.CategoryCache> categoryCacheProvider,
      javax.a.a_2<com.zalvovik.data.cloud.sources.CategoryRemoteSource> categoryRemoteProvider) {
    return new CategoryRepositoryImplFactory(categoryCacheProvider, categoryRemoteProvider);
  }
}
