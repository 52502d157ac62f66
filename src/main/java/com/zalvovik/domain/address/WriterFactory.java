/*
 * Dagger factory that builds GetAddressesUseCase objects around the AddressRepository its stored
 * provider yields.
 */
package com.zalvovik.domain.address;

import com.zalvovik.domain.repository.AddressRepository;
import javax.inject.Provider;

public final class WriterFactory implements dagger.internal.Factory {
  private final Provider<AddressRepository> provider;

  @Override
  public Object get() {
    return createInstance();
  }

  public WriterFactory(Provider<AddressRepository> provider) {
    this.provider = provider;
  }

  public GetAddressesUseCase createInstance() {
    return new GetAddressesUseCase(this.provider.get());
  }

  /**
   * Static entry point that only wraps the provider; nothing is resolved until get or
   * createInstance runs.
   */
  public static WriterFactory create(Provider<AddressRepository> provider) {
    return new WriterFactory(provider);
  }
}
