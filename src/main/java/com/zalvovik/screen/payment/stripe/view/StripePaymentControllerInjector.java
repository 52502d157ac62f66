/*
 * Gives a StripePaymentController its presenter by assigning the field directly, so that field
 * must stay reachable from this package.
 */
package com.zalvovik.screen.payment.stripe.view;

import com.zalvovik.screen.payment.stripe.presenter.StripePaymentPresenter;


public final class StripePaymentControllerInjector {
  public static void injectPresenter(StripePaymentController instance,
      StripePaymentPresenter presenter) {
    instance.stripePresenter = presenter;
  }
}
