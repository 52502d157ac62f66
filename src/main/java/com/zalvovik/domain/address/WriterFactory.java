package com.zalvovik.domain.address;

import com.zalvovik.domain.repository.AddressRepository;
import javax.a.a_2;

/**
 * Builds a new GetAddressesUseCase on every get(); the AddressRepository is requested only at
 * build time.
 */
public final class WriterFactory implements a.a.c_2 {
  private final a_2<AddressRepository> provider;

  @Override
  public Object get() {
    return createInstance();
  }

  public WriterFactory(a_2<AddressRepository> provider) {
    this.provider = provider;
  }

  public GetAddressesUseCase createInstance() {
    return new GetAddressesUseCase(this.provider.get());
  }

  public static WriterFactory create(a_2<AddressRepository> provider) {
    return new WriterFactory(provider);
  }
}
