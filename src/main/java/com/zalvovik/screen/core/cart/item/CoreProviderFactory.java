/*
 * Builds a CartItemUiMapper for Dagger, handing it whatever ResourceManager the stored provider
 * yields at the moment get() runs.
 */
package com.zalvovik.screen.core.cart.item;

import com.zalvovik.screen.core.ResourceManager;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class CoreProviderFactory implements Factory<CartItemUiMapper> {
  private final Provider<ResourceManager> resManagerProvider;

  public CoreProviderFactory(Provider<ResourceManager> resManagerProvider) {
    this.resManagerProvider = resManagerProvider;
  }

  @Override
  public CartItemUiMapper get() {
    // The provider is read on every call, not at construction, and a new mapper is built each
    // time.
    return new CartItemUiMapper(resManagerProvider.get());
  }

  public static CoreProviderFactory create(Provider<ResourceManager> resManagerProvider) {
    return new CoreProviderFactory(resManagerProvider);
  }
}
