/*
 * Exposes the ProductView returned by ProductViewModule.getView through the Factory interface. It
 * calls the module on every get and throws with the given message when the result is null.
 */
package com.zalvovik.screen.product.providers;

import com.zalvovik.screen.product.view.ProductView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductViewModule_ProvideViewFactory implements Factory {
  private final ProductViewModule module;

  @Override
  public Object get() {
    return provideView();
  }

  public ProductViewModule_ProvideViewFactory(ProductViewModule module) {
    this.module = module;
  }

  public ProductView provideView() {
    // This yields the ProductView type, not the ProductScreenView that ProductPresenterModule's
    // view factory produces.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProductViewModule_ProvideViewFactory create(ProductViewModule module) {
    return new ProductViewModule_ProvideViewFactory(module);
  }
}
