/*
 * Builds CountryRepositoryImpl objects for Dagger, each from a CountryCache and a
 * CountryRemoteSource obtained from the stored providers. create wraps the two providers in a new
 * factory, and get forwards to newInstance, so nothing is cached at this level and each request
 * yields a separate repository.
 */
package com.zalvovik.domain.repository.impl;

public final class CountryRepositoryImplFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<com.zalvovik.data.cache.store.CountryCache> countryCacheProvider;

  private final javax.inject.Provider<com.zalvovik.data.cloud.sources.CountryRemoteSource> countryRemoteSourceProvider;

  public CountryRepositoryImplFactory(
      javax.inject.Provider<com.zalvovik.data.cache.store.CountryCache> countryCacheProvider,
      javax.inject.Provider<com.zalvovik.data.cloud.sources.CountryRemoteSource> countryRemoteSourceProvider) {
    this.countryCacheProvider = countryCacheProvider;
    this.countryRemoteSourceProvider = countryRemoteSourceProvider;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public CountryRepositoryImpl newInstance() {
    // The cache goes first and the remote source second, and both providers are asked anew on
    // every call.
    return new CountryRepositoryImpl(countryCacheProvider.get(), countryRemoteSourceProvider.get());
  }

  public static CountryRepositoryImplFactory create(
      javax.inject.Provider<com.zalvovik.data.cache.store.CountryCache> countryCacheProvider,
      javax.inject.Provider<com.zalvovik.data.cloud.sources.CountryRemoteSource> countryRemoteSourceProvider) {
    return new CountryRepositoryImplFactory(countryCacheProvider, countryRemoteSourceProvider);
  }
}
