package com.zalvovik.screen.activities.di;

import com.e.a.b_2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies b_2 from createRxPermissions and calls the module again on every get().
 */
public final class NetworkFactory implements Factory<b_2> {
  private final ActivityModule module;

  public NetworkFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public b_2 get() {
    // A null return throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.createRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkFactory create(ActivityModule module) {
    return new NetworkFactory(module);
  }
}
