package com.zalvovik.domain.address;

import com.zalvovik.domain.repository.AddressRepository;
import javax.a.a_2;

/**
 * Builds a new SaveAddressUseCase on every get(); the AddressRepository is requested only at build
 * time.
 */
public final class MapperFactory implements a.a.c_2 {
  private final a_2<AddressRepository> provider;

  @Override
  public Object get() {
    return createInstance();
  }

  public MapperFactory(a_2<AddressRepository> provider) {
    this.provider = provider;
  }

  public SaveAddressUseCase createInstance() {
    return new SaveAddressUseCase(this.provider.get());
  }

  public static MapperFactory create(a_2<AddressRepository> provider) {
    return new MapperFactory(provider);
  }
}
