/*
 * Dagger factory that supplies the OrdersView held by OrdersPresenterModule. Both get and
 * provideView read module.getView() again on each call and reject a null result.
 */
package com.zalvovik.screen.orders.orders.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zalvovik.screen.orders.orders.view.OrdersView;

public final class OrdersViewFactory implements Factory<OrdersView> {
  private final OrdersPresenterModule module;

  public OrdersViewFactory(OrdersPresenterModule module) {
    this.module = module;
  }

  @Override
  public OrdersView get() {
    return provideView();
  }

  public OrdersView provideView() {
    // checkNotNull throws with this message when the module has no view.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the module; nothing is read from it until get is called.
   */
  public static OrdersViewFactory create(OrdersPresenterModule module) {
    return new OrdersViewFactory(module);
  }
}
