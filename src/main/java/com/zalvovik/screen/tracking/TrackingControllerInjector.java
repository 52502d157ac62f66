package com.zalvovik.screen.tracking;

import com.zalvovik.analytics.AnalyticsTracker;
import com.zalvovik.domain.repository.OrderRepository2;

/**
 * Field setters for the analytics tracker and the order repository.
 */
public final class TrackingControllerInjector {
  /**
   * Despite the parameter name, this sets the analytics field, not a presenter.
   */
  public static void injectPresenter(TrackingController target, AnalyticsTracker factory) {
    target.analytics = factory;
  }

  /**
   * Stores the repository in ordersRepository, with no null check.
   */
  public static void injectInteractor(TrackingController target, OrderRepository2 interactor) {
    target.ordersRepository = interactor;
  }
}
