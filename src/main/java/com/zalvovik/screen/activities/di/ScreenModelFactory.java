/*
 * Builds an EventSource by passing the CustomUrlResolver from its provider to
 * ActivityModule.provideEventSourceFromCustomUrl. Both the resolver lookup and the module call are
 * repeated on each get, and create only forwards to the constructor.
 */
package com.zalvovik.screen.activities.di;

import com.zalvovik.screen.activities.components.EventSource;
import com.zalvovik.screen.activities.view.deeplink.CustomUrlResolver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScreenModelFactory implements Factory<EventSource> {
  private final ActivityModule module;

  private final Provider<CustomUrlResolver> customUrlResolverProvider;

  public ScreenModelFactory(ActivityModule module, Provider<CustomUrlResolver> customUrlResolverProvider) {
    this.module = module;
    this.customUrlResolverProvider = customUrlResolverProvider;
  }

  @Override
  public EventSource get() {
    // The resolver is obtained before the module call. A null EventSource is turned into a
    // NullPointerException here, so callers never see null.
    return Preconditions.checkNotNull(module.provideEventSourceFromCustomUrl(customUrlResolverProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ScreenModelFactory create(ActivityModule module,
      Provider<CustomUrlResolver> customUrlResolverProvider) {
    return new ScreenModelFactory(module, customUrlResolverProvider);
  }
}
