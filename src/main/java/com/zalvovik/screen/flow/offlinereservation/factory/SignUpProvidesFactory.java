/*
 * Supplies a SignUpFlow by resolving the OfflineReservationFlow provider and converting it through
 * module.asSignUp each time get() runs. A null return is rejected with a NullPointerException from
 * checkNotNull.
 */
package com.zalvovik.screen.flow.offlinereservation.factory;

import com.zalvovik.screen.auth.signup.interactor.SignUpFlow;
import com.zalvovik.screen.flow.offlinereservation.presenter.OfflineReservationFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SignUpProvidesFactory implements Factory<SignUpFlow> {
  private final OfflineReservationRoles module;

  private final Provider<OfflineReservationFlow> flowProvider;

  @Override
  public SignUpFlow get() {
    return provideSignUp();
  }

  public SignUpProvidesFactory(OfflineReservationRoles module,
      Provider<OfflineReservationFlow> flowProvider) {
    this.module = module;
    this.flowProvider = flowProvider;
  }

  /**
   * Resolves the flow here rather than at construction, so the factory can exist before the flow
   * does.
   */
  public SignUpFlow provideSignUp() {
    return Preconditions.checkNotNull(module.asSignUp(flowProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SignUpProvidesFactory create(OfflineReservationRoles module,
      Provider<OfflineReservationFlow> flowProvider) {
    return new SignUpProvidesFactory(module, flowProvider);
  }
}
