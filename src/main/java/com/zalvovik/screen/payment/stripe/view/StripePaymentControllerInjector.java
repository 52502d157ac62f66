package com.zalvovik.screen.payment.stripe.view;

import com.zalvovik.screen.payment.stripe.presenter.StripePresenter;

import dagger.MembersInjector;

public final class StripePaymentControllerInjector implements MembersInjector<StripePaymentController> {
  /**
   * Assigns the presenter straight to the field, with no null check or other side effect.
   */
  public static void injectPresenter(StripePaymentController instance,
      StripePresenter presenter) {
    instance.presenter = presenter;
  }
}
