/*
 * Supplies the Activity by delegating each get to ActivityModule.provideActivity. A null result is
 * rejected with a NullPointerException carrying the non-Nullable @Provides message.
 */
package com.zalvovik.screen.activities.di;

import android.app.Activity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityFactory create(ActivityModule module) {
    return new ActivityFactory(module);
  }
}
