package com.zalvovik.domain.address;

import com.zalvovik.domain.repository.AddressRepository;
import javax.a.a_2;

/**
 * Builds a new DeleteAddressUseCase on every get(); the AddressRepository is requested only when
 * an instance is built.
 */
public final class ReaderFactory implements a.a.c_2 {
  private final a_2<AddressRepository> provider;

  @Override
  public Object get() {
    return createInstance();
  }

  public ReaderFactory(a_2<AddressRepository> provider) {
    this.provider = provider;
  }

  public DeleteAddressUseCase createInstance() {
    return new DeleteAddressUseCase(this.provider.get());
  }

  public static ReaderFactory create(a_2<AddressRepository> provider) {
    return new ReaderFactory(provider);
  }
}
