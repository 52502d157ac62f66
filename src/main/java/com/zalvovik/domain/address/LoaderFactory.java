/*
 * Dagger factory that builds UpdateAddressUseCase objects around an AddressRepository taken from
 * the one stored provider.
 */
package com.zalvovik.domain.address;

import com.zalvovik.domain.repository.AddressRepository;
import javax.inject.Provider;

public final class LoaderFactory implements dagger.internal.Factory {
  private final Provider<AddressRepository> provider;

  @Override
  public Object get() {
    return createInstance();
  }

  public LoaderFactory(Provider<AddressRepository> provider) {
    this.provider = provider;
  }

  /**
   * Each call builds a new use case and asks the provider again, so whether the repository is
   * shared is decided by that provider.
   */
  public UpdateAddressUseCase createInstance() {
    return new UpdateAddressUseCase(this.provider.get());
  }

  public static LoaderFactory create(Provider<AddressRepository> provider) {
    return new LoaderFactory(provider);
  }
}
