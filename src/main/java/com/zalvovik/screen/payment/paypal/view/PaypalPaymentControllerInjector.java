/*
 * Places the presenter directly into a PaypalPaymentController's paypalPresenter field, without a
 * null check.
 */
package com.zalvovik.screen.payment.paypal.view;

import com.zalvovik.screen.payment.paypal.presenter.PaypalPresenter;

public final class PaypalPaymentControllerInjector {
  public static void injectPresenter(PaypalPaymentController instance, PaypalPresenter presenter) {
    instance.paypalPresenter = presenter;
  }
}
