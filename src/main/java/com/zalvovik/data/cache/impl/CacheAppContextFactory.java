/*
 * Creates an ExperimentsProvider around an Android Context taken from the held provider, with a
 * new ExperimentsProvider on each get call.
 */
package com.zalvovik.data.cache.impl;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CacheAppContextFactory implements Factory<ExperimentsProvider> {
  private final Provider<Context> context;

  public CacheAppContextFactory(Provider<Context> context) {
    this.context = context;
  }

  @Override
  public ExperimentsProvider get() {
    return createInstance();
  }

  public ExperimentsProvider createInstance() {
    // The Context is requested on every call rather than once, so each new object receives
    // whatever Context the provider returns at that time.
    return new ExperimentsProvider(context.get());
  }

  public static CacheAppContextFactory create(Provider<Context> context) {
    return new CacheAppContextFactory(context);
  }
}
