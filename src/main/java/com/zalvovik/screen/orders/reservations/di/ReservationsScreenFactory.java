/*
 * Dagger factory for the reservations screen view, taken from the presenter provider's
 * getPresenter result. get and provideScreen read the provider on every call and reject null.
 */
package com.zalvovik.screen.orders.reservations.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zalvovik.screen.orders.reservations.mvp.ReservationsView;

public final class ReservationsScreenFactory implements Factory<ReservationsView> {
  private ReservationsPresenterProvider module;

  public ReservationsScreenFactory(ReservationsPresenterProvider module) {
    this.module = module;
  }

  @Override
  public ReservationsView get() {
    return provideScreen();
  }

  public ReservationsView provideScreen() {
    return Preconditions.checkNotNull(module.getPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Unlike get, create returns no factory: it reads the provider right away and hands back the
   * null-checked view itself.
   */
  public static ReservationsView create(ReservationsPresenterProvider presenterProvider) {
    return Preconditions.checkNotNull(presenterProvider.getPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
