/*
 * Shares one stateless INSTANCE; every get or create call constructs a fresh
 * RoutingParameterHolder with no arguments, so holders are not shared through this factory.
 */
package com.zalvovik.di.misc;

import dagger.internal.Factory;

public final class PreferencesFactory implements Factory<RoutingParameterHolder> {
  private static final PreferencesFactory INSTANCE = new PreferencesFactory();

  @Override
  public RoutingParameterHolder get() {
    return create();
  }

  public RoutingParameterHolder create() {
    return new RoutingParameterHolder();
  }

  public static PreferencesFactory getInstance() {
    return INSTANCE;
  }
}
