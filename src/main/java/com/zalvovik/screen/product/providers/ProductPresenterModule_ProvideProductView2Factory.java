/*
 * Exposes the ProductScreenView that ProductPresenterModule.createView returns through the Factory
 * interface. Every get call invokes createView again and throws on a null view.
 */
package com.zalvovik.screen.product.providers;

import com.zalvovik.screen.product.view.ProductScreenView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductPresenterModule_ProvideProductView2Factory implements Factory {
  private final ProductPresenterModule module;

  @Override
  public Object get() {
    return provideProductView2();
  }

  public ProductPresenterModule_ProvideProductView2Factory(ProductPresenterModule module) {
    this.module = module;
  }

  public ProductScreenView provideProductView2() {
    // createView runs once per call, so whether callers share one view depends on what it returns
    // each time.
    return Preconditions.checkNotNull(module.createView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProductPresenterModule_ProvideProductView2Factory create(
      ProductPresenterModule module) {
    return new ProductPresenterModule_ProvideProductView2Factory(module);
  }
}
