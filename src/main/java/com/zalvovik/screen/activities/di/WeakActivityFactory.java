/*
 * Supplies the DrawerView wrapped in a WeakReference from ActivityModule.provideDrawerView. get
 * routes through the static providePresenterRef, which performs the null check, so both ways of
 * getting the value fail the same way.
 */
package com.zalvovik.screen.activities.di;

import com.zalvovik.screen.main.main.presenter.DrawerView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.lang.ref.WeakReference;

public final class WeakActivityFactory implements Factory<WeakReference<DrawerView>> {
  private final ActivityModule module;

  public WeakActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public WeakReference<DrawerView> get() {
    return providePresenterRef(module);
  }

  public static WeakActivityFactory create(ActivityModule module) {
    return new WeakActivityFactory(module);
  }

  /**
   * The check covers only the WeakReference object; a reference whose referent has been cleared
   * still passes.
   */
  public static WeakReference<DrawerView> providePresenterRef(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideDrawerView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
