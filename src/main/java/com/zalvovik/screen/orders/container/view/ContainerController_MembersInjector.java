/*
 * Assigns the container controller's presenterFactory field directly; that field must be visible
 * to this package, and no null check is made here.
 */
package com.zalvovik.screen.orders.container.view;

import com.zalvovik.screen.orders.container.presenter.ContainerPresenterFactory;

public final class ContainerController_MembersInjector {


  public static void injectPresenter(OrdersContainerController instance, ContainerPresenterFactory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }
}
