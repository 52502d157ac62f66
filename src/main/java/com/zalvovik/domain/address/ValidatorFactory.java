package com.zalvovik.domain.address;

import com.zalvovik.domain.repository.AddressRepository;
import javax.a.a_2;

/**
 * Builds a new GetAddressesWithSyncUseCase on every get(); the AddressRepository is requested only
 * at build time.
 */
public final class ValidatorFactory implements a.a.c_2 {
  private final a_2<AddressRepository> provider;

  @Override
  public Object get() {
    return createInstance();
  }

  public ValidatorFactory(a_2<AddressRepository> provider) {
    this.provider = provider;
  }

  public GetAddressesWithSyncUseCase createInstance() {
    return new GetAddressesWithSyncUseCase(this.provider.get());
  }

  public static ValidatorFactory create(a_2<AddressRepository> provider) {
    return new ValidatorFactory(provider);
  }
}
