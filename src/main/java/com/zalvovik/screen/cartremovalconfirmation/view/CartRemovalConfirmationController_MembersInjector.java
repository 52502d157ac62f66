/*
 * Sets the presenter field of a CartRemovalConfirmationController; because the field is assigned
 * directly, it must not be private.
 */
package com.zalvovik.screen.cartremovalconfirmation.view;

import com.zalvovik.screen.cartremovalconfirmation.presenter.CartRemovalConfirmationPresenter;


public final class CartRemovalConfirmationController_MembersInjector {
  public static void injectPresenter(
      CartRemovalConfirmationController instance, CartRemovalConfirmationPresenter presenter) {
    instance.presenter = presenter;
  }
}
