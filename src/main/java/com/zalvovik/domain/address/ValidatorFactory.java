/*
 * Dagger factory that builds GetAddressesWithSyncUseCase objects from an AddressRepository
 * provider, with no other dependency involved.
 */
package com.zalvovik.domain.address;

import com.zalvovik.domain.repository.AddressRepository;
import javax.inject.Provider;

public final class ValidatorFactory implements dagger.internal.Factory {
  private final Provider<AddressRepository> provider;

  @Override
  public Object get() {
    return createInstance();
  }

  public ValidatorFactory(Provider<AddressRepository> provider) {
    this.provider = provider;
  }

  /**
   * A fresh use case per call; the provider is queried each time, so repository reuse depends on
   * how that provider is scoped.
   */
  public GetAddressesWithSyncUseCase createInstance() {
    return new GetAddressesWithSyncUseCase(this.provider.get());
  }

  public static ValidatorFactory create(Provider<AddressRepository> provider) {
    return new ValidatorFactory(provider);
  }
}
