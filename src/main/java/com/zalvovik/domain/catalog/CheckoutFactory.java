/*
 * Produces an AddressLoader whose only dependency, an AddressRepository, comes from the provider
 * field named catalog; each get() or create() call reads that provider once and yields a new
 * loader.
 */
package com.zalvovik.domain.catalog;

import com.zalvovik.domain.repository.AddressRepository;
import dagger.internal.Factory;

public final class CheckoutFactory implements Factory {
  private final javax.inject.Provider<AddressRepository> catalog;
  
  public CheckoutFactory(javax.inject.Provider<AddressRepository> catalog) {
    this.catalog = catalog;
  }
  
  @Override
  public Object get() {
    return create();
  }
  
  public AddressLoader create() {
    return new AddressLoader(catalog.get());
  }
  
  public static CheckoutFactory create(javax.inject.Provider<AddressRepository> catalog) {
    return new CheckoutFactory(catalog);
  }
}
