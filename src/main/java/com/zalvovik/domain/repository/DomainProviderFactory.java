/*
 * Creates a new ViewedProductsCache on each get() or create() call, through one stateless shared
 * factory.
 */
package com.zalvovik.domain.repository;

import dagger.internal.Factory;

public final class DomainProviderFactory implements Factory<ViewedProductsCache> {
  private static final DomainProviderFactory INSTANCE = new DomainProviderFactory();

  @Override
  public ViewedProductsCache get() {
    return create();
  }

  /**
   * Nothing is cached here; each call constructs another cache object.
   */
  public ViewedProductsCache create() {
    return new ViewedProductsCache();
  }

  public static DomainProviderFactory getInstance() {
    return INSTANCE;
  }
}
