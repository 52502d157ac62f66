/*
 * Supplies a SuccessfulOrderFlow by converting an OfflineReservationFlow with
 * module.asSuccessfulOrder. get() resolves the flow from the stored provider, while the static
 * overload takes a flow the caller already holds. Both paths apply the same null check, which
 * throws a NullPointerException with the fixed message.
 */
package com.zalvovik.screen.flow.offlinereservation.factory;

import com.zalvovik.screen.flow.offlinereservation.presenter.OfflineReservationFlow;
import com.zalvovik.screen.successfulorder.presentation.SuccessfulOrderFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SuccessfulOrderProvidesFactory implements Factory<SuccessfulOrderFlow> {
  private OfflineReservationRoles module;

  private Provider<OfflineReservationFlow> flowProvider;

  public SuccessfulOrderProvidesFactory(OfflineReservationRoles module,
      Provider<OfflineReservationFlow> flowProvider) {
    this.module = module;
    this.flowProvider = flowProvider;
  }

  public static SuccessfulOrderProvidesFactory create(OfflineReservationRoles module,
      Provider<OfflineReservationFlow> flowProvider) {
    return new SuccessfulOrderProvidesFactory(module, flowProvider);
  }

  @Override
  public SuccessfulOrderFlow get() {
    return provideSuccessfulOrder();
  }

  /**
   * The instance path: the flow comes from flowProvider on every call.
   */
  public SuccessfulOrderFlow provideSuccessfulOrder() {
    return Preconditions.checkNotNull(module.asSuccessfulOrder(flowProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static path for callers that already have the module and flow: it skips the provider but keeps
   * the identical null check, so both paths fail the same way when the module returns null.
   */
  public static SuccessfulOrderFlow provideSuccessfulOrder(OfflineReservationRoles module,
      OfflineReservationFlow flow) {
    return Preconditions.checkNotNull(module.asSuccessfulOrder(flow), "Cannot return null from a non-@Nullable @Provides method");
  }
}
