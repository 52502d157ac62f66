/*
 * Sets a controller's presenter field directly from the supplied presenter instance.
 */
package com.zalvovik.screen.loyalty.userpoints;


public final class UserPointsController_MembersInjector {
  public static void injectPresenter(UserPointsController instance, UserPointsPresenter presenter) {
    instance.presenter = presenter;
  }
}
