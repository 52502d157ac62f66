/*
 * Supplies the KlarnaView held by a PaymentArgs module as a Dagger Factory. It fails fast with a
 * NullPointerException when the module yields null, so null never reaches the presenter.
 */
package com.zalvovik.screen.payment.klarna.provider;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;
import com.zalvovik.screen.payment.klarna.presenter.KlarnaView;

public final class KlarnaEntityProvider implements Factory<KlarnaView> {
  private final PaymentArgs module;

  public KlarnaEntityProvider(PaymentArgs module) {
    this.module = module;
  }

  @Override
  public KlarnaView get() {
    return provideEntity();
  }

  public KlarnaView provideEntity() {
    // Reads module.getView() on every call, so each get reflects whatever the module holds at that
    // moment.
    return checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static KlarnaEntityProvider create(PaymentArgs module) {
    return new KlarnaEntityProvider(module);
  }
}
