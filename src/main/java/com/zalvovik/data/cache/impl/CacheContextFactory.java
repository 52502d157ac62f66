/*
 * Produces a new SharableFileStore around an Android Context fetched from the held provider on
 * each get call.
 */
package com.zalvovik.data.cache.impl;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CacheContextFactory implements Factory<SharableFileStore> {
  private final Provider<Context> context;

  public CacheContextFactory(Provider<Context> context) {
    this.context = context;
  }

  @Override
  public SharableFileStore get() {
    return createInstance();
  }

  public SharableFileStore createInstance() {
    // The factory holds no Context itself; the provider is first called here, once per created
    // store.
    return new SharableFileStore(context.get());
  }

  public static CacheContextFactory create(Provider<Context> context) {
    return new CacheContextFactory(context);
  }
}
