/*
 * Exposes the Boolean from MainModule.isEnabled as an injectable value. Each get call asks the
 * module again and returns its result directly.
 */
package com.zalvovik.screen.main.main.module;

import dagger.internal.Factory;

public final class MainFlagFactory implements Factory<Boolean> {
  private final MainModule presenter;

  public MainFlagFactory(MainModule presenter) {
    this.presenter = presenter;
  }

  @Override
  public Boolean get() {
    return isEnabled();
  }

  public Boolean isEnabled() {
    return presenter.isEnabled();
  }

  public static MainFlagFactory create(MainModule presenter) {
    return new MainFlagFactory(presenter);
  }
}
