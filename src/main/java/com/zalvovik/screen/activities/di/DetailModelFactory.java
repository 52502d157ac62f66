/*
 * Produces an EventSource by handing an IntentDeepLinkProvider, taken from its provider, to
 * ActivityModule.provideEventSourceFromIntent. The module is fixed at construction, the provider
 * is queried anew on every get, and create only wraps the constructor.
 */
package com.zalvovik.screen.activities.di;

import com.zalvovik.screen.activities.components.EventSource;
import com.zalvovik.screen.activities.view.deeplink.IntentDeepLinkProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DetailModelFactory implements Factory<EventSource> {
  private final ActivityModule module;

  private final Provider<IntentDeepLinkProvider> intentDeepLinkProviderProvider;

  public DetailModelFactory(ActivityModule module,
      Provider<IntentDeepLinkProvider> intentDeepLinkProviderProvider) {
    this.module = module;
    this.intentDeepLinkProviderProvider = intentDeepLinkProviderProvider;
  }

  @Override
  public EventSource get() {
    // The provider is resolved before the module method runs. A null return from the module throws
    // a NullPointerException instead of reaching callers.
    return Preconditions.checkNotNull(module.provideEventSourceFromIntent(intentDeepLinkProviderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DetailModelFactory create(ActivityModule module,
      Provider<IntentDeepLinkProvider> intentDeepLinkProviderProvider) {
    return new DetailModelFactory(module, intentDeepLinkProviderProvider);
  }
}
