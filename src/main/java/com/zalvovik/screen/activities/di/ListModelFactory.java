package com.zalvovik.screen.activities.di;

import com.zalvovik.screen.activities.components.EventSource;
import com.zalvovik.screen.activities.view.deeplink.FacebookDeepLinkProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Produces an EventSource by passing a FacebookDeepLinkProvider through the same asActivityView
 * method.
 */
public final class ListModelFactory implements Factory<EventSource> {
  private final ActivityModule module;

  private final Provider<FacebookDeepLinkProvider> viewProvider;

  public ListModelFactory(ActivityModule module,
      Provider<FacebookDeepLinkProvider> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public EventSource get() {
    // FacebookDeepLinkProvider is resolved on every call. A null from asActivityView throws
    // NullPointerException here.
    return Preconditions.checkNotNull(module.provideEventSourceFromFacebook(viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ListModelFactory create(ActivityModule module,
      Provider<FacebookDeepLinkProvider> viewProvider) {
    return new ListModelFactory(module, viewProvider);
  }
}
