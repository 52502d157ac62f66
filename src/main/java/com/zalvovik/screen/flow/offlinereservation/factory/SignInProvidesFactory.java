/*
 * Supplies a SignInFlow by resolving the OfflineReservationFlow provider and converting it with
 * module.asSignIn on every get() call. A null conversion result throws a NullPointerException
 * through checkNotNull.
 */
package com.zalvovik.screen.flow.offlinereservation.factory;

import com.zalvovik.screen.auth.signin.flow.SignInFlow;
import com.zalvovik.screen.flow.offlinereservation.presenter.OfflineReservationFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SignInProvidesFactory implements Factory<SignInFlow> {
  private final OfflineReservationRoles module;

  private final Provider<OfflineReservationFlow> flowProvider;

  @Override
  public SignInFlow get() {
    return provideSignIn();
  }

  public SignInProvidesFactory(OfflineReservationRoles module,
      Provider<OfflineReservationFlow> flowProvider) {
    this.module = module;
    this.flowProvider = flowProvider;
  }

  /**
   * The flow provider is queried on each call, so two calls mean two lookups before conversion.
   */
  public SignInFlow provideSignIn() {
    return Preconditions.checkNotNull(module.asSignIn(flowProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SignInProvidesFactory create(OfflineReservationRoles module,
      Provider<OfflineReservationFlow> flowProvider) {
    return new SignInProvidesFactory(module, flowProvider);
  }
}
