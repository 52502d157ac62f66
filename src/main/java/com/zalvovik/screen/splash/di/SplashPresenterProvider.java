/*
 * Supplies the SplashState built by SplashModule.createState on every get call, so each request
 * gets whatever that method returns at the time. A null state throws a NullPointerException with
 * the given message.
 */
package com.zalvovik.screen.splash.di;

import com.zalvovik.screen.splash.presentation.SplashState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashPresenterProvider implements Factory {
  private final SplashModule module;

  public SplashPresenterProvider(SplashModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideSplashState();
  }

  public SplashState provideSplashState() {
    SplashState provided = module.createState();
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SplashPresenterProvider create(SplashModule module) {
    return new SplashPresenterProvider(module);
  }
}
