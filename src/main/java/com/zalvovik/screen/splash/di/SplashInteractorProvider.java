/*
 * Supplies the SplashView returned by SplashModule.getView on every get call. A null result throws
 * a NullPointerException with the given message instead of reaching the consumer.
 */
package com.zalvovik.screen.splash.di;

import com.zalvovik.screen.splash.presentation.SplashView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashInteractorProvider implements Factory {
  private final SplashModule module;

  public SplashInteractorProvider(SplashModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideSplashView();
  }

  public SplashView provideSplashView() {
    SplashView provided = module.getView();
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SplashInteractorProvider create(SplashModule module) {
    return new SplashInteractorProvider(module);
  }
}
