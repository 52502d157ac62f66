/*
 * Turns the FacebookDeepLinkProvider from its provider into an EventSource through
 * ActivityModule.provideEventSourceFromFacebook. Every get repeats both the provider lookup and
 * the module call, because nothing is cached here; create is a plain wrapper around the
 * constructor.
 */
package com.zalvovik.screen.activities.di;

import com.zalvovik.screen.activities.components.EventSource;
import com.zalvovik.screen.activities.view.deeplink.FacebookDeepLinkProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ListModelFactory implements Factory<EventSource> {
  private final ActivityModule module;

  private final Provider<FacebookDeepLinkProvider> facebookDeepLinkProviderProvider;

  public ListModelFactory(ActivityModule module,
      Provider<FacebookDeepLinkProvider> facebookDeepLinkProviderProvider) {
    this.module = module;
    this.facebookDeepLinkProviderProvider = facebookDeepLinkProviderProvider;
  }

  @Override
  public EventSource get() {
    // The provider is called first and its value goes straight to the module. A null EventSource
    // from the module ends in a NullPointerException with the @Provides message.
    return Preconditions.checkNotNull(module.provideEventSourceFromFacebook(facebookDeepLinkProviderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ListModelFactory create(ActivityModule module,
      Provider<FacebookDeepLinkProvider> facebookDeepLinkProviderProvider) {
    return new ListModelFactory(module, facebookDeepLinkProviderProvider);
  }
}
