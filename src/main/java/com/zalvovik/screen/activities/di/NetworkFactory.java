/*
 * Hands out RxPermissions from ActivityModule.provideRxPermissions with no caching in this class,
 * so whether one instance is reused depends on the module. A null result throws a
 * NullPointerException carrying the @Provides message.
 */
package com.zalvovik.screen.activities.di;

import com.tbruyelle.rxpermissions2.RxPermissions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies RxPermissions from createRxPermissions and calls the module again on every get().
 */
public final class NetworkFactory implements Factory<RxPermissions> {
  private final ActivityModule module;

  public NetworkFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    return Preconditions.checkNotNull(module.provideRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkFactory create(ActivityModule module) {
    return new NetworkFactory(module);
  }
}
