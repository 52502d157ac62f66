/*
 * Derives a PointsPaymentFlow from the CheckoutFlowPresenter by calling the module's asPoints. The
 * presenter is requested from sourceProvider only inside get(), never at construction.
 */
package com.zalvovik.screen.flow.checkout;

import com.zalvovik.screen.flow.checkout2.CheckoutFlowPresenter;
import com.zalvovik.screen.payment.points.presentation.PointsPaymentFlow;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PointsProvider implements Factory<PointsPaymentFlow> {
  private final PaymentFlowHelper module;

  private final Provider<CheckoutFlowPresenter> sourceProvider;

  public PointsProvider(PaymentFlowHelper module,
      Provider<CheckoutFlowPresenter> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public PointsPaymentFlow get() {
    // checkNotNull turns a null from asPoints into a NullPointerException with this message, so
    // callers never receive null.
    return Preconditions.checkNotNull(module.asPoints(sourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PointsProvider create(PaymentFlowHelper module,
      Provider<CheckoutFlowPresenter> sourceProvider) {
    return new PointsProvider(module, sourceProvider);
  }
}
