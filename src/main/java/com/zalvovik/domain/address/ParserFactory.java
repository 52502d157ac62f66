/*
 * Dagger factory that builds GetAddressUseCase objects around an AddressRepository read from the
 * stored provider.
 */
package com.zalvovik.domain.address;

import com.zalvovik.domain.repository.AddressRepository;
import javax.inject.Provider;

public final class ParserFactory implements dagger.internal.Factory {
  private final Provider<AddressRepository> provider;

  @Override
  public Object get() {
    // Delegates to createInstance, so every get returns a distinct use case rather than a cached
    // one.
    return createInstance();
  }

  public ParserFactory(Provider<AddressRepository> provider) {
    this.provider = provider;
  }

  public GetAddressUseCase createInstance() {
    return new GetAddressUseCase(this.provider.get());
  }

  public static ParserFactory create(Provider<AddressRepository> provider) {
    return new ParserFactory(provider);
  }
}
