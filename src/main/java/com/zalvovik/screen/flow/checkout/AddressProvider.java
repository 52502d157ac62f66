/*
 * Supplies an AddressEditPresenter by passing the CheckoutFlowPresenter from sourceProvider to the
 * module's asAddress method. The presenter is requested again on every get() call, so its binding
 * alone decides whether callers share one instance.
 */
package com.zalvovik.screen.flow.checkout;

import com.zalvovik.screen.address.inject.AddressEditPresenter;
import com.zalvovik.screen.flow.checkout2.CheckoutFlowPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AddressProvider implements Factory<AddressEditPresenter> {
  private final PaymentFlowHelper module;

  private final Provider<CheckoutFlowPresenter> sourceProvider;

  public AddressProvider(PaymentFlowHelper module,
      Provider<CheckoutFlowPresenter> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public AddressEditPresenter get() {
    // If asAddress returns null, checkNotNull throws a NullPointerException with this message
    // rather than handing null to the injection site.
    return Preconditions.checkNotNull(module.asAddress(sourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AddressProvider create(PaymentFlowHelper module,
      Provider<CheckoutFlowPresenter> sourceProvider) {
    return new AddressProvider(module, sourceProvider);
  }
}
