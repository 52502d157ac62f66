/*
 * Dagger factory that builds DeleteAddressUseCase objects, each wrapping the AddressRepository its
 * provider returns.
 */
package com.zalvovik.domain.address;

import com.zalvovik.domain.repository.AddressRepository;
import javax.inject.Provider;

public final class ReaderFactory implements dagger.internal.Factory {
  private final Provider<AddressRepository> provider;

  @Override
  public Object get() {
    return createInstance();
  }

  public ReaderFactory(Provider<AddressRepository> provider) {
    this.provider = provider;
  }

  /**
   * The repository is resolved at call time, not at construction, so each new use case gets
   * whatever the provider hands out then.
   */
  public DeleteAddressUseCase createInstance() {
    return new DeleteAddressUseCase(this.provider.get());
  }

  public static ReaderFactory create(Provider<AddressRepository> provider) {
    return new ReaderFactory(provider);
  }
}
