/*
 * Builds a new PointsHistoryMapper on each get(), passing it the ResourceManager taken from the
 * provider at that moment. createInjector does the construction, get() only forwards to it, and
 * create wraps the constructor.
 */
package com.zalvovik.screen.loyalty.pointshistory.presenter;

import com.zalvovik.screen.core.ResourceManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PointsHistoryInjectorFactory implements Factory {
  private final Provider<ResourceManager> provider;

  @Override
  public Object get() {
    return createInjector();
  }

  public PointsHistoryInjectorFactory(Provider<ResourceManager> provider) {
    this.provider = provider;
  }

  public PointsHistoryMapper createInjector() {
    return new PointsHistoryMapper(provider.get());
  }

  public static PointsHistoryInjectorFactory create(Provider<ResourceManager> provider) {
    return new PointsHistoryInjectorFactory(provider);
  }
}
