/*
 * Writes the given presenter into the controller's presenter field. There is no null check, so a
 * null argument is stored as it is.
 */
package com.zalvovik.screen.singlepageonboarding.view;

import com.zalvovik.screen.singlepageonboarding.presentation.SinglePageOnboardingPresenter;


public final class SinglePageOnboardingControllerMembersInjector {
  public static void injectPresenter(SinglePageOnboardingController instance,
      SinglePageOnboardingPresenter presenter) {
    instance.presenter = presenter;
  }
}
