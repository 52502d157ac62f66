/*
 * Supplies ProductSelectionSubject instances, which need no dependencies. create always returns
 * the single shared factory, while get and newInstance build a new subject on every call.
 */
package com.zalvovik.screen.product.clicks;

import dagger.internal.Factory;

public final class ProductSelectionSubject_Factory implements Factory {
  private static final ProductSelectionSubject_Factory INSTANCE = new ProductSelectionSubject_Factory();

  @Override
  public Object get() {
    return newInstance();
  }

  public ProductSelectionSubject newInstance() {
    return new ProductSelectionSubject();
  }

  public static ProductSelectionSubject_Factory create() {
    return INSTANCE;
  }
}
