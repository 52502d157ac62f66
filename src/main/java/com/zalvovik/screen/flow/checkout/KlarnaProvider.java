/*
 * Turns the checkout presenter into a KlarnaFlow through the module's asKlarna method and rejects
 * a null result. The presenter is fetched afresh from sourceProvider each time get() runs.
 */
package com.zalvovik.screen.flow.checkout;

import com.zalvovik.screen.flow.checkout2.CheckoutFlowPresenter;
import com.zalvovik.screen.payment.klarna.presenter.KlarnaFlow;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class KlarnaProvider implements Factory<KlarnaFlow> {
  private final PaymentFlowHelper module;

  private final Provider<CheckoutFlowPresenter> sourceProvider;

  public KlarnaProvider(PaymentFlowHelper module, Provider<CheckoutFlowPresenter> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public KlarnaFlow get() {
    // A null from asKlarna surfaces here as a NullPointerException carrying the message, so a
    // missing flow fails at injection time.
    return Preconditions.checkNotNull(module.asKlarna(sourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static KlarnaProvider create(PaymentFlowHelper module,
      Provider<CheckoutFlowPresenter> sourceProvider) {
    return new KlarnaProvider(module, sourceProvider);
  }
}
