package com.zalvovik.domain.address;

import com.zalvovik.domain.repository.AddressRepository;
import javax.a.a_2;

/**
 * Builds a new UpdateAddressUseCase on every get(); the AddressRepository is requested only at
 * build time.
 */
public final class LoaderFactory implements a.a.c_2 {
  private final a_2<AddressRepository> provider;

  @Override
  public Object get() {
    return createInstance();
  }

  public LoaderFactory(a_2<AddressRepository> provider) {
    this.provider = provider;
  }

  public UpdateAddressUseCase createInstance() {
    return new UpdateAddressUseCase(this.provider.get());
  }

  public static LoaderFactory create(a_2<AddressRepository> provider) {
    return new LoaderFactory(provider);
  }
}
