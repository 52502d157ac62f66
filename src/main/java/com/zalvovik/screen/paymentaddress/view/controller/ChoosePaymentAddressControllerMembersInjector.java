/*
 * Assigns the given presenter straight into the controller's presenter field. No null check is
 * made, so whatever is passed is stored.
 */
package com.zalvovik.screen.paymentaddress.view.controller;

import com.zalvovik.screen.paymentaddress.presenter.ChoosePaymentAddressPresenter;

public final class ChoosePaymentAddressControllerMembersInjector {
  public static void injectPresenter(ChoosePaymentAddressController instance,
      ChoosePaymentAddressPresenter presenter) {
    instance.presenter = presenter;
  }
}
