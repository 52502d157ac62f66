/*
 * Supplies the NavigationView returned by ActivityModule.provideMainView, asking the module again
 * on each get. A null result throws a NullPointerException, and create only calls the constructor.
 */
package com.zalvovik.screen.activities.di;

import com.zalvovik.screen.activities.components.NavigationView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigatorFactory implements Factory<NavigationView> {
  private final ActivityModule module;

  public NavigatorFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public NavigationView get() {
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NavigatorFactory create(ActivityModule module) {
    return new NavigatorFactory(module);
  }
}
