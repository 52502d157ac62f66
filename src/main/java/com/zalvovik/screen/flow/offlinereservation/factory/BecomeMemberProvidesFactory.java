/*
 * Supplies a BecomeMemberFlow by passing the OfflineReservationFlow from its provider to
 * module.asBecomeMember. The flow is resolved again on every get() call. A null result is refused
 * through Preconditions.checkNotNull, which throws a NullPointerException with the given message,
 * so get() never returns null.
 */
package com.zalvovik.screen.flow.offlinereservation.factory;

import com.zalvovik.screen.becomemember.presenter.BecomeMemberFlow;
import com.zalvovik.screen.flow.offlinereservation.presenter.OfflineReservationFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BecomeMemberProvidesFactory implements Factory<BecomeMemberFlow> {
  private final OfflineReservationRoles module;

  private final Provider<OfflineReservationFlow> flowProvider;

  @Override
  public BecomeMemberFlow get() {
    return provideBecomeMember();
  }

  public BecomeMemberProvidesFactory(OfflineReservationRoles module,
      Provider<OfflineReservationFlow> flowProvider) {
    this.module = module;
    this.flowProvider = flowProvider;
  }

  /**
   * The flow is looked up only here, so each call asks flowProvider afresh before the module turns
   * it into a BecomeMemberFlow.
   */
  public BecomeMemberFlow provideBecomeMember() {
    return Preconditions.checkNotNull(module.asBecomeMember(flowProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BecomeMemberProvidesFactory create(OfflineReservationRoles module,
      Provider<OfflineReservationFlow> flowProvider) {
    return new BecomeMemberProvidesFactory(module, flowProvider);
  }
}
