/*
 * Dagger factory that obtains a WheelView from WheelModule.createController on each get and
 * rejects a null result with a NullPointerException. Nothing is cached, so every call returns
 * whatever the module creates.
 */
package com.zalvovik.screen.wheel.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zalvovik.screen.wheel.view.controller.WheelView;

public final class WheelViewProviderFactory implements Factory {
  private final WheelModule provider;

  public WheelViewProviderFactory(WheelModule provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    return provideWheelView();
  }

  public WheelView provideWheelView() {
    return Preconditions.checkNotNull(provider.createController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WheelViewProviderFactory create(WheelModule provider) {
    return new WheelViewProviderFactory(provider);
  }
}
