/*
 * Hands Dagger new SystemClock objects; the factory needs no providers, so create always returns
 * the one shared INSTANCE.
 */
package com.zalvovik.domain.repository.impl;

public final class SystemClockFactory implements dagger.internal.Factory {
  private static final SystemClockFactory INSTANCE = new SystemClockFactory();

  @Override
  public Object get() {
    return newInstance();
  }

  public SystemClock newInstance() {
    return new SystemClock();
  }

  public static SystemClockFactory create() {
    return INSTANCE;
  }
}
