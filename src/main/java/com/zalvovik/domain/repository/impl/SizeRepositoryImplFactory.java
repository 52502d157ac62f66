/*
 * Supplies SizeRepositoryImpl objects to Dagger, each built from the VerificationCache returned by
 * the one held provider.
 */
package com.zalvovik.domain.repository.impl;

public final class SizeRepositoryImplFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<com.zalvovik.data.cache.store.VerificationCache> verificationCacheProvider;

  public SizeRepositoryImplFactory(
      javax.inject.Provider<com.zalvovik.data.cache.store.VerificationCache> verificationCacheProvider) {
    this.verificationCacheProvider = verificationCacheProvider;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public SizeRepositoryImpl newInstance() {
    // Each call resolves the provider again and makes a new repository, so the provider decides
    // whether the cache is shared.
    return new SizeRepositoryImpl(verificationCacheProvider.get());
  }

  public static SizeRepositoryImplFactory create(
      javax.inject.Provider<com.zalvovik.data.cache.store.VerificationCache> verificationCacheProvider) {
    return new SizeRepositoryImplFactory(verificationCacheProvider);
  }
}
