/*
 * Sets the presenter of a ChoosePaymentMethodController by direct field assignment through the
 * static injectPresenter. injectMembers assigns nothing, so calling it alone leaves presenter
 * unchanged.
 */
package com.zalvovik.screen.choosepaymentmethod.view;

import dagger.MembersInjector;

import com.zalvovik.screen.choosepaymentmethod.presentation.ChoosePaymentMethodPresenter;

public final class ChoosePaymentMethodController_MembersInjector implements MembersInjector<ChoosePaymentMethodController> {
  @Override
  public void injectMembers(ChoosePaymentMethodController instance) {
  }

  public static void injectPresenter(ChoosePaymentMethodController target, ChoosePaymentMethodPresenter presenter) {
    target.presenter = presenter;
  }
}
