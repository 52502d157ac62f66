package com.zalvovik.domain.address;

import com.zalvovik.domain.repository.AddressRepository;
import javax.a.a_2;

/**
 * Builds a new GetAddressUseCase on every get(); the AddressRepository is requested only at build
 * time.
 */
public final class ParserFactory implements a.a.c_2 {
  private final a_2<AddressRepository> provider;

  @Override
  public Object get() {
    return createInstance();
  }

  public ParserFactory(a_2<AddressRepository> provider) {
    this.provider = provider;
  }

  public GetAddressUseCase createInstance() {
    return new GetAddressUseCase(this.provider.get());
  }

  public static ParserFactory create(a_2<AddressRepository> provider) {
    return new ParserFactory(provider);
  }
}
