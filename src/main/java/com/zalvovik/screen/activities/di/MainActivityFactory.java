/*
 * Supplies MainActivity through ActivityModule.provideMainActivity, calling the module again on
 * every get rather than caching the result here. Preconditions.checkNotNull turns a null result
 * into a NullPointerException.
 */
package com.zalvovik.screen.activities.di;

import com.zalvovik.screen.activities.view.MainActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainActivityFactory implements Factory<MainActivity> {
  private final ActivityModule module;

  public MainActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public MainActivity get() {
    return Preconditions.checkNotNull(module.provideMainActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MainActivityFactory create(ActivityModule module) {
    return new MainActivityFactory(module);
  }
}
