/*
 * Builds a new ProductReducer on each get or newInstance call, passing it the ResourceManager the
 * stored provider returns at that moment. The constructor and create only keep the provider.
 */
package com.zalvovik.screen.product.clicks;

import com.zalvovik.screen.core.ResourceManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProductReducer_Factory implements Factory {
  private final Provider<ResourceManager> resourceManager;

  @Override
  public Object get() {
    return newInstance();
  }

  public ProductReducer_Factory(Provider<ResourceManager> resourceManagerProvider) {
    this.resourceManager = resourceManagerProvider;
  }

  public ProductReducer newInstance() {
    // A null provider fails here rather than at factory creation.
    return new ProductReducer(resourceManager.get());
  }

  public static ProductReducer_Factory create(
      Provider<ResourceManager> resourceManagerProvider) {
    return new ProductReducer_Factory(resourceManagerProvider);
  }
}
