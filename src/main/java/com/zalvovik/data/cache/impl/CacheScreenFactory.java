/*
 * Creates a WheelGameCache around a Navigator obtained from the held provider, with one new cache
 * per get call.
 */
package com.zalvovik.data.cache.impl;

import com.zalvovik.screen.core.rx.Navigator;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CacheScreenFactory implements Factory<WheelGameCache> {
  private final Provider<Navigator> screenGraph;

  public CacheScreenFactory(Provider<Navigator> screenGraph) {
    this.screenGraph = screenGraph;
  }

  @Override
  public WheelGameCache get() {
    return createInstance();
  }

  public WheelGameCache createInstance() {
    // The Navigator is requested on each call, so every new cache receives whatever Navigator the
    // provider returns at that time.
    return new WheelGameCache(screenGraph.get());
  }

  public static CacheScreenFactory create(Provider<Navigator> screenGraph) {
    return new CacheScreenFactory(screenGraph);
  }
}
