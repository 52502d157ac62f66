/*
 * Supplies Dagger with ProductItemMapper instances, each built around the ResourceManager that the
 * held provider returns when get() runs; create() is only a static shorthand for the constructor.
 */
package com.zalvovik.screen.core.feed;

import com.zalvovik.screen.core.ResourceManager;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class ViewModelProviderFactory implements Factory<ProductItemMapper> {
  private final Provider<ResourceManager> resourceManagerProvider;

  public ViewModelProviderFactory(Provider<ResourceManager> resourceManagerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public ProductItemMapper get() {
    // Nothing is cached, so each get() yields a fresh mapper.
    return new ProductItemMapper(resourceManagerProvider.get());
  }

  public static ViewModelProviderFactory create(
      Provider<ResourceManager> resourceManagerProvider) {
    return new ViewModelProviderFactory(resourceManagerProvider);
  }
}
