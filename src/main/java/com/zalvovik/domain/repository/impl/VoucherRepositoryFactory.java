/*
 * Builds VoucherRepository objects for Dagger from an AuthRepository and a LocationRemoteSource.
 * Both providers are kept from construction or create, and get forwards to newInstance, which
 * resolves them and calls the repository constructor.
 */
package com.zalvovik.domain.repository.impl;

public final class VoucherRepositoryFactory implements dagger.internal.Factory {
  /**
   * This provider yields the AuthRepository interface type, so the voucher repository receives
   * whichever AuthRepository the graph binds.
   */
  private final javax.inject.Provider<com.zalvovik.domain.repository.AuthRepository> authRepositoryProvider;

  private final javax.inject.Provider<com.zalvovik.data.cloud.sources.LocationRemoteSource> locationRemoteSourceProvider;

  public VoucherRepositoryFactory(
      javax.inject.Provider<com.zalvovik.domain.repository.AuthRepository> authRepositoryProvider,
      javax.inject.Provider<com.zalvovik.data.cloud.sources.LocationRemoteSource> locationRemoteSourceProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.locationRemoteSourceProvider = locationRemoteSourceProvider;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public VoucherRepository newInstance() {
    return new VoucherRepository(authRepositoryProvider.get(), locationRemoteSourceProvider.get());
  }

  public static VoucherRepositoryFactory create(
      javax.inject.Provider<com.zalvovik.domain.repository.AuthRepository> authRepositoryProvider,
      javax.inject.Provider<com.zalvovik.data.cloud.sources.LocationRemoteSource> locationRemoteSourceProvider) {
    return new VoucherRepositoryFactory(authRepositoryProvider, locationRemoteSourceProvider);
  }
}
