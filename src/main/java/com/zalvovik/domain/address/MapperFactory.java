/*
 * Dagger factory that builds SaveAddressUseCase objects, handing each one the AddressRepository
 * its provider yields.
 */
package com.zalvovik.domain.address;

import com.zalvovik.domain.repository.AddressRepository;
import javax.inject.Provider;

public final class MapperFactory implements dagger.internal.Factory {
  private final Provider<AddressRepository> provider;

  @Override
  public Object get() {
    return createInstance();
  }

  /**
   * The provider is only stored here; a null one goes unnoticed until createInstance calls get on
   * it.
   */
  public MapperFactory(Provider<AddressRepository> provider) {
    this.provider = provider;
  }

  public SaveAddressUseCase createInstance() {
    return new SaveAddressUseCase(this.provider.get());
  }

  public static MapperFactory create(Provider<AddressRepository> provider) {
    return new MapperFactory(provider);
  }
}
