/*
 * Produces the KlarnaFlow by taking a KlarnaFlowImpl from its provider and passing it through the
 * helper's asKlarna. Each call fetches the implementation again and rejects a null result.
 */
package com.zalvovik.screen.flow.klarna;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.zalvovik.screen.flow.klarna.navigation.KlarnaFlowImpl;
import com.zalvovik.screen.payment.klarna.presenter.KlarnaFlow;

public final class KlarnaFactory implements Factory {
  private final KlarnaFlowHelper module;

  private final Provider<KlarnaFlowImpl> klarnaFlowProvider;

  public KlarnaFactory(KlarnaFlowHelper module, Provider<KlarnaFlowImpl> klarnaFlowProvider) {
    this.module = module;
    this.klarnaFlowProvider = klarnaFlowProvider;
  }

  @Override
  public Object get() {
    return provideKlarna();
  }

  public KlarnaFlow provideKlarna() {
    // The provider is queried before asKlarna runs; if asKlarna returns null, checkNotNull throws
    // a NullPointerException with the message shown.
    return Preconditions.checkNotNull(module.asKlarna(klarnaFlowProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static KlarnaFactory create(KlarnaFlowHelper module, Provider<KlarnaFlowImpl> klarnaFlowProvider) {
    return new KlarnaFactory(module, klarnaFlowProvider);
  }
}
