/*
 * Shares one stateless INSTANCE whose get and create each return a new AppPerformanceTraces built
 * with no arguments.
 */
package com.zalvovik.di.factories;

import dagger.internal.Factory;

public final class ServiceFactory implements Factory<AppPerformanceTraces> {
  private static final ServiceFactory INSTANCE = new ServiceFactory();

  @Override
  public AppPerformanceTraces get() {
    return create();
  }

  public AppPerformanceTraces create() {
    return new AppPerformanceTraces();
  }

  public static ServiceFactory getInstance() {
    return INSTANCE;
  }
}
