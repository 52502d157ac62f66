/*
 * Hands out the ChoosePaymentMethodView held by a ChoosePaymentMethodViewProvider by calling its
 * getView on each get(), and throws NullPointerException if that returns null. The static
 * proxyGetView applies the same check to any provider instance passed in.
 */
package com.zalvovik.screen.choosepaymentmethod.router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zalvovik.screen.choosepaymentmethod.presentation.ChoosePaymentMethodView;

public final class PaymentMethodRouterFactory implements Factory<ChoosePaymentMethodView> {
  private ChoosePaymentMethodViewProvider module;

  public PaymentMethodRouterFactory(ChoosePaymentMethodViewProvider module) {
    this.module = module;
  }

  @Override
  public ChoosePaymentMethodView get() {
    return createRouter();
  }
  /**
   * Keeps no cached view, so the module's getView decides whether repeated calls return one
   * instance.
   */
  public ChoosePaymentMethodView createRouter() {
    return Preconditions.checkNotNull(
        module.getView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ChoosePaymentMethodView proxyGetView(ChoosePaymentMethodViewProvider instance) {
    return Preconditions.checkNotNull(
        instance.getView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
