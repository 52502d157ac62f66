/*
 * Assigns an already built OrdersPresenter to the controller's presenter field, with no null
 * check.
 */
package com.zalvovik.screen.orders.orders.view.controller;

import com.zalvovik.screen.orders.orders.injection2.OrdersPresenter;

public final class OrdersController_MembersInjector {

  public static void injectPresenter(OrdersController instance, OrdersPresenter presenter) {
    instance.presenter = presenter;
  }
}
