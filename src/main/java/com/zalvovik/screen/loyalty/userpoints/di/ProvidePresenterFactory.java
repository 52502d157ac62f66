/*
 * Supplies the user-points view by reading it from the held module on every get() call.
 * providePresenter rejects a null view with a NullPointerException carrying the quoted message, so
 * the module's view must be set before anything is injected from it.
 */
package com.zalvovik.screen.loyalty.userpoints.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zalvovik.screen.loyalty.userpoints.presentation.UserPointsView;

public final class ProvidePresenterFactory implements Factory<UserPointsView> {
  private final ControllerHolder module;

  public ProvidePresenterFactory(ControllerHolder module) {
    this.module = module;
  }

  @Override
  public UserPointsView get() {
    return providePresenter();
  }

  public UserPointsView providePresenter() {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvidePresenterFactory create(ControllerHolder module) {
    return new ProvidePresenterFactory(module);
  }
}
