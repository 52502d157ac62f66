/*
 * Sets a ConfirmationController's presenter field only through the static injectPresenter.
 * injectMembers is empty, so calling it alone leaves presenter untouched.
 */
package com.zalvovik.screen.confirmation.view;

import dagger.MembersInjector;

import com.zalvovik.screen.confirmation.checkout.ConfirmationPresenter;

public final class ConfirmationController_MembersInjector implements MembersInjector<ConfirmationController> {
  @Override
  public void injectMembers(ConfirmationController instance) {
  }

  public static void injectPresenter(ConfirmationController target, ConfirmationPresenter presenter) {
    target.presenter = presenter;
  }
}
