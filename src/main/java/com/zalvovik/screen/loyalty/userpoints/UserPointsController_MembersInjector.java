package com.zalvovik.screen.loyalty.userpoints;

import dagger.MembersInjector;

public final class UserPointsController_MembersInjector implements MembersInjector<UserPointsController> {
  /**
   * Plain field assignment, so the presenter field must stay non-private.
   */
  public static void injectPresenter(UserPointsController instance, UserPointsPresenter presenter) {
    instance.presenter = presenter;
  }
}
