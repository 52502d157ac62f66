/*
 * Provides the MainScreenView returned by MainModule.provideState, calling the module again on
 * every get.
 */
package com.zalvovik.screen.main.main.module;

import com.zalvovik.screen.main.main.presenter.MainScreenView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainViewFactory implements Factory<MainScreenView> {
  private final MainModule presenter;

  public MainViewFactory(MainModule presenter) {
    this.presenter = presenter;
  }

  @Override
  public MainScreenView get() {
    return createView();
  }

  public MainScreenView createView() {
    // A null from provideState ends in a NullPointerException carrying this message instead of a
    // null result.
    return Preconditions.checkNotNull(
        presenter.provideState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MainViewFactory create(MainModule presenter) {
    return new MainViewFactory(presenter);
  }
}
