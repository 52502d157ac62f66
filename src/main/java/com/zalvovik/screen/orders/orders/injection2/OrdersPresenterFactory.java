/*
 * Dagger factory that builds OrdersPresenter from nine injected providers. The constructor and
 * create only store the providers; nothing is resolved until get or createPresenter runs. Each of
 * those calls asks every provider for its value and passes the results to a new OrdersPresenter,
 * so whether dependencies are shared between presenters depends on how each provider is scoped.
 */
package com.zalvovik.screen.orders.orders.injection2;

import com.zalvovik.analytics.AnalyticsTracker;
import com.zalvovik.elm.ProgramBuilder;
import com.zalvovik.domain.factory.network.OrdersPageLoader;
import com.zalvovik.domain.factory.settings.CompleteOrderUseCase;
import com.zalvovik.domain.repository.OrderRepository2;
import com.zalvovik.domain.preferences.AppPreferences2;
import com.zalvovik.screen.core.ResourceManager;
import com.zalvovik.screen.core.navigation.Navigator;
import com.zalvovik.screen.orders.orders.view.OrdersView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrdersPresenterFactory implements Factory<OrdersPresenter> {

  /**
   * The view provider; in this package it is expected to come from a view factory such as the one
   * backed by the presenter module.
   */
  private final Provider<OrdersView> orderView;
  private final Provider<OrdersPageLoader> ordersPageLoader;
  private final Provider<OrderRepository2> ordersRepository;
  private final Provider<AppPreferences2> userPrefs;
  private final Provider<Navigator> navigationRouter;

  private final Provider<AnalyticsTracker> analyticsTracker;
  private final Provider<CompleteOrderUseCase> deliveryBasketItemUseCase;
  private final Provider<ResourceManager> resourceProvider;
  private final Provider<ProgramBuilder> programBuilder;

  /**
   * Stores the providers unchanged; argument order matches the fields and the OrdersPresenter
   * constructor.
   */
  public OrdersPresenterFactory(
          Provider<OrdersView> orderView,
          Provider<OrdersPageLoader> ordersPageLoader,
          Provider<OrderRepository2> ordersRepository,
          Provider<AppPreferences2> userPrefs,
          Provider<Navigator> navigationRouter,
          Provider<AnalyticsTracker> analyticsTracker,
          Provider<CompleteOrderUseCase> deliveryBasketItemUseCase,
          Provider<ResourceManager> resourceProvider,
          Provider<ProgramBuilder> programBuilder) {
    this.orderView = orderView;
    this.ordersPageLoader = ordersPageLoader;
    this.ordersRepository = ordersRepository;
    this.userPrefs = userPrefs;
    this.navigationRouter = navigationRouter;
    this.analyticsTracker = analyticsTracker;
    this.deliveryBasketItemUseCase = deliveryBasketItemUseCase;
    this.resourceProvider = resourceProvider;
    this.programBuilder = programBuilder;
  }

  @Override
  public OrdersPresenter get() {
    // Delegates so that Dagger's get and direct callers take the same path.
    return createPresenter();
  }

  /**
   * Resolves all nine providers in argument order on every call and returns a new presenter each
   * time, never a cached one. If a provider throws, no presenter is built. Adding a dependency
   * means adding a field, a constructor parameter, a create parameter and an argument here, all
   * kept in the same order.
   */
  public OrdersPresenter createPresenter() {
    return new OrdersPresenter(
            orderView.get(),
            ordersPageLoader.get(),
            ordersRepository.get(),
            userPrefs.get(),
            navigationRouter.get(),
            analyticsTracker.get(),
            deliveryBasketItemUseCase.get(),
            resourceProvider.get(),
            programBuilder.get()
    );
  }

  /**
   * Static entry point with the same parameters and order as the constructor.
   */
  public static OrdersPresenterFactory create(
          Provider<OrdersView> orderView,
          Provider<OrdersPageLoader> ordersPageLoader,
          Provider<OrderRepository2> ordersRepository,
          Provider<AppPreferences2> userPrefs,
          Provider<Navigator> navigationRouter,
          Provider<AnalyticsTracker> analyticsTracker,
          Provider<CompleteOrderUseCase> deliveryBasketItemUseCase,
          Provider<ResourceManager> resourceProvider,
          Provider<ProgramBuilder> programBuilder) {
    return new OrdersPresenterFactory(
            orderView,
            ordersPageLoader,
            ordersRepository,
            userPrefs,
            navigationRouter,
            analyticsTracker,
            deliveryBasketItemUseCase,
            resourceProvider,
            programBuilder);
  }
}
