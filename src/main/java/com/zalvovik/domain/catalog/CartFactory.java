/*
 * Assembles a CategoryLoader from five providers: SessionStore, CartRepository2, CloudApi,
 * TimeProvider and AuthRepository. The constructor stores the providers as given, and each one is
 * read only inside create(), so building the factory never constructs any dependency. get() meets
 * the raw Factory contract by returning the object create() builds, typed as Object.
 */
package com.zalvovik.domain.catalog;

import com.zalvovik.data.cloud.api.CloudApi;
import com.zalvovik.domain.repository.AuthRepository;
import com.zalvovik.domain.repository.CartRepository2;
import com.zalvovik.domain.repository.TimeProvider;
import com.zalvovik.domain.preferences.SessionStore;
import dagger.internal.Factory;

public final class CartFactory implements Factory {
  private final javax.inject.Provider<SessionStore> handler;
  
  private final javax.inject.Provider<CartRepository2> settings;
  
  private final javax.inject.Provider<CloudApi> apiClient;
  
  private final javax.inject.Provider<TimeProvider> cart;
  
  private final javax.inject.Provider<AuthRepository> catalog;

  public CartFactory(javax.inject.Provider<SessionStore> handler, 
       javax.inject.Provider<CartRepository2> settings, 
       javax.inject.Provider<CloudApi> apiClient, 
       javax.inject.Provider<TimeProvider> cart, 
       javax.inject.Provider<AuthRepository> catalog) {
    this.handler = handler;
    this.settings = settings;
    this.apiClient = apiClient;
    this.cart = cart;
    this.catalog = catalog;
  }
  
  @Override
  public Object get() {
    return create();
  }
  
  public CategoryLoader create() {
    // The argument order must match CategoryLoader's constructor; the field named cart supplies
    // the TimeProvider, and catalog supplies the AuthRepository.
    return new CategoryLoader(handler.get(), settings.get(), apiClient.get(), cart.get(), catalog.get());
  }
  
  public static CartFactory create(
      javax.inject.Provider<SessionStore> handler, 
      javax.inject.Provider<CartRepository2> settings, 
      javax.inject.Provider<CloudApi> apiClient, 
      javax.inject.Provider<TimeProvider> cart, 
      javax.inject.Provider<AuthRepository> catalog) {
    return new CartFactory(handler, settings, apiClient, cart, catalog);
  }
}
