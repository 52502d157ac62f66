/*
 * Assigns the supplied loyalty-profile presenter straight to the controller's presenter field,
 * replacing any earlier value.
 */
package com.zalvovik.screen.loyaltyprofile.main.view;

import com.zalvovik.screen.loyaltyprofile.main.presentation.LoyaltyProfilePresenter;


public final class LoyaltyProfileController_MembersInjector {
  public static void injectPresenter(LoyaltyProfileController instance, LoyaltyProfilePresenter presenter) {
    instance.presenter = presenter;
  }
}
