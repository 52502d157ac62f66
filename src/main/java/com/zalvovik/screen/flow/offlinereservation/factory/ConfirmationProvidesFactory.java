/*
 * Supplies a ConfirmationFlow by resolving the OfflineReservationFlow provider and handing the
 * result to module.asConfirmation on each get() call. If the module returns null, checkNotNull
 * throws a NullPointerException with the fixed message instead of passing null on.
 */
package com.zalvovik.screen.flow.offlinereservation.factory;

import com.zalvovik.screen.confirmation.checkout.ConfirmationFlow;
import com.zalvovik.screen.flow.offlinereservation.presenter.OfflineReservationFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfirmationProvidesFactory implements Factory<ConfirmationFlow> {
  private final OfflineReservationRoles module;

  private final Provider<OfflineReservationFlow> flowProvider;

  @Override
  public ConfirmationFlow get() {
    return provideConfirmation();
  }

  public ConfirmationProvidesFactory(OfflineReservationRoles module,
      Provider<OfflineReservationFlow> flowProvider) {
    this.module = module;
    this.flowProvider = flowProvider;
  }

  /**
   * Resolves the provider on each call, so the confirmation role always wraps whatever flow
   * instance the provider currently yields.
   */
  public ConfirmationFlow provideConfirmation() {
    return Preconditions.checkNotNull(module.asConfirmation(flowProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ConfirmationProvidesFactory create(OfflineReservationRoles module,
      Provider<OfflineReservationFlow> flowProvider) {
    return new ConfirmationProvidesFactory(module, flowProvider);
  }
}
