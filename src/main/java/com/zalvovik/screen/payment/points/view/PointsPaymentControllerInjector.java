/*
 * Hands a PointsPresenter to a PointsPaymentController by writing its field directly, so that
 * field must stay accessible from this package.
 */
package com.zalvovik.screen.payment.points.view;

import com.zalvovik.screen.payment.points.presentation.PointsPresenter;


public final class PointsPaymentControllerInjector {
  public static void injectPointsPresenter(PointsPaymentController instance,
      PointsPresenter pointsPresenter) {
    instance.pointsPresenter = pointsPresenter;
  }
}
