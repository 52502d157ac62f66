package com.zalvovik.screen.cartremovalconfirmation.view;

import com.zalvovik.screen.cartremovalconfirmation.presenter.CartRemovalConfirmationPresenter;

import dagger.MembersInjector;

public final class CartRemovalConfirmationController_MembersInjector implements MembersInjector<CartRemovalConfirmationController> {
  /**
   * Assigns the field directly, with no null check.
   */
  public static void injectPresenter(
      CartRemovalConfirmationController instance, CartRemovalConfirmationPresenter presenter) {
    instance.presenter = presenter;
  }
}
