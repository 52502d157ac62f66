/*
 * Hands out new FeedItemMapper objects, which take no dependencies.
 */
package com.zalvovik.domain.factory;

import dagger.internal.Factory;

public final class DomainModuleFactory implements Factory<FeedItemMapper> {
  /**
   * Stateless, so one shared instance serves every getInstance() caller.
   */
  private static final DomainModuleFactory INSTANCE = new DomainModuleFactory();

  @Override
  public FeedItemMapper get() {
    return create();
  }

  public FeedItemMapper create() {
    return new FeedItemMapper();
  }

  public static DomainModuleFactory getInstance() {
    return INSTANCE;
  }
}
