/*
 * Supplies CartClearer instances to Dagger, each built on a CloudApi taken from the provider held
 * in clientProvider.
 */
package com.zalvovik.domain.usecase.cart;

import com.zalvovik.domain.cart.CartClearer;

import com.zalvovik.data.cloud.api.CloudApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CartClearerFactory implements Factory<CartClearer> {
  private final Provider<CloudApi> clientProvider;

  public CartClearerFactory(Provider<CloudApi> clientProvider) {
    this.clientProvider = clientProvider;
  }

  /**
   * The provider is asked on every call and nothing is cached here, so two calls give two distinct
   * CartClearer objects.
   */
  @Override
  public CartClearer get() {
    return new CartClearer(clientProvider.get());
  }

  public static CartClearerFactory create(Provider<CloudApi> clientProvider) {
    return new CartClearerFactory(clientProvider);
  }
}
