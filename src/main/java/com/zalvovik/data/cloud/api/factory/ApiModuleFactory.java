/*
 * Supplies new BehaviorTokenProvider objects, which need no dependencies, through one shared
 * factory instance.
 */
package com.zalvovik.data.cloud.api.factory;

import dagger.internal.Factory;

public final class ApiModuleFactory implements Factory<BehaviorTokenProvider> {
  /**
   * Holds no state, so this single instance is what getInstance() returns to every caller.
   */
  private static final ApiModuleFactory INSTANCE = new ApiModuleFactory();

  @Override
  public BehaviorTokenProvider get() {
    return create();
  }

  public BehaviorTokenProvider create() {
    return new BehaviorTokenProvider();
  }

  public static ApiModuleFactory getInstance() {
    return INSTANCE;
  }
}
