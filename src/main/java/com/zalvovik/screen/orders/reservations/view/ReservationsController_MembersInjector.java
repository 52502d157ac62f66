/*
 * Assigns a ReservationsPresenter to the controller's presenter field, with no null check.
 */
package com.zalvovik.screen.orders.reservations.view;

import com.zalvovik.screen.orders.reservations.mvp.ReservationsPresenter;

public final class ReservationsController_MembersInjector {
  public static void injectPresenter(ReservationsController instance,
                                     ReservationsPresenter presenter) {
    instance.presenter = presenter;
  }
}
