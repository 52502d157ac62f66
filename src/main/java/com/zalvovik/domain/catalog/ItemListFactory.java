/*
 * Yields a new ProductFetcher per call and hands it the SearchRepository2 from the sole provider
 * field. Nothing is cached, so repeated calls give distinct fetchers unless the provider itself
 * returns a shared repository.
 */
package com.zalvovik.domain.catalog;

import com.zalvovik.domain.repository.SearchRepository2;
import dagger.internal.Factory;

public final class ItemListFactory implements Factory {
  private final javax.inject.Provider<SearchRepository2> provider;
  
  public ItemListFactory(javax.inject.Provider<SearchRepository2> provider) {
    this.provider = provider;
  }
  
  @Override
  public Object get() {
    return create();
  }
  
  public ProductFetcher create() {
    return new ProductFetcher(provider.get());
  }
  
  public static ItemListFactory create(javax.inject.Provider<SearchRepository2> provider) {
    return new ItemListFactory(provider);
  }
}
