/*
 * Creates an InstantPaymentOrder from two address repositories: AddressRepository2 from the field
 * named tracker and AddressRepository from the field named catalog. Each call reads both providers
 * once and yields a new order object, with arguments in the order InstantPaymentOrder's
 * constructor takes them.
 */
package com.zalvovik.domain.payment;

import dagger.internal.Factory;

import com.zalvovik.domain.repository.AddressRepository;
import com.zalvovik.domain.repository.AddressRepository2;

public final class RecommendationFactory implements Factory {
  private final javax.inject.Provider<AddressRepository2> tracker;
  
  private final javax.inject.Provider<AddressRepository> catalog;
  
  public RecommendationFactory(javax.inject.Provider<AddressRepository2> tracker, 
       javax.inject.Provider<AddressRepository> catalog) {
    this.tracker = tracker;
    this.catalog = catalog;
  }
  
  @Override
  public Object get() {
    return create();
  }
  
  public InstantPaymentOrder create() {
    return new InstantPaymentOrder(tracker.get(), catalog.get());
  }
  
  public static RecommendationFactory create(
      javax.inject.Provider<AddressRepository2> tracker, 
      javax.inject.Provider<AddressRepository> catalog) {
    return new RecommendationFactory(tracker, catalog);
  }
}
