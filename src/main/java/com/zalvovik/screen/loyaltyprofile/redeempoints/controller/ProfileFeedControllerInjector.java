/*
 * Lets injection code set the presenter field of a ProfileFeedController from outside the class,
 * so that field must be visible within the package.
 */
package com.zalvovik.screen.loyaltyprofile.redeempoints.controller;

import com.zalvovik.screen.loyaltyprofile.redeempoints.presentation.ProfileFeedsPresenter;

public final class ProfileFeedControllerInjector {
  public static void injectPresenter(ProfileFeedController instance, ProfileFeedsPresenter presenter) {
    instance.presenter = presenter;
  }
}
