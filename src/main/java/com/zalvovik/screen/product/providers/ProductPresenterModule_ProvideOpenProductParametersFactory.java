/*
 * Exposes the OpenProductParameters held by a ProductPresenterModule through the Factory
 * interface. Each get or provideOpenProductParameters call asks the module again and rejects a
 * null result.
 */
package com.zalvovik.screen.product.providers;

import com.zalvovik.screen.product.model.OpenProductParameters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductPresenterModule_ProvideOpenProductParametersFactory implements Factory {
  private final ProductPresenterModule module;

  @Override
  public Object get() {
    return provideOpenProductParameters();
  }

  public ProductPresenterModule_ProvideOpenProductParametersFactory(ProductPresenterModule module) {
    this.module = module;
  }

  public OpenProductParameters provideOpenProductParameters() {
    // checkNotNull throws with this message when the module returns null, so missing parameters
    // fail at injection rather than inside the presenter.
    return Preconditions.checkNotNull(module.getOpenProductParameters(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProductPresenterModule_ProvideOpenProductParametersFactory create(
      ProductPresenterModule module) {
    return new ProductPresenterModule_ProvideOpenProductParametersFactory(module);
  }
}
