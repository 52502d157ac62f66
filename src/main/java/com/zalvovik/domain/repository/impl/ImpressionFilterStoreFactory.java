/*
 * Hands Dagger new ImpressionFilterStore objects; they need no dependencies, so one stateless
 * factory held in INSTANCE serves every create call.
 */
package com.zalvovik.domain.repository.impl;

public final class ImpressionFilterStoreFactory implements dagger.internal.Factory {
  private static final ImpressionFilterStoreFactory INSTANCE = new ImpressionFilterStoreFactory();

  @Override
  public Object get() {
    return newInstance();
  }

  public ImpressionFilterStore newInstance() {
    return new ImpressionFilterStore();
  }

  public static ImpressionFilterStoreFactory create() {
    return INSTANCE;
  }
}
