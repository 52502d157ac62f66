/*
 * A single static setter puts the given RedeemPointsPresenter into a RedeemPointsController's
 * presenter field, replacing any earlier value.
 */
package com.zalvovik.screen.main.redeempoints.view;

import com.zalvovik.screen.main.redeempoints.feed.RedeemPointsPresenter;

public final class RedeemPointsController_MembersInjector {
  public static void injectPresenter(RedeemPointsController instance,
      RedeemPointsPresenter presenter) {
    instance.presenter = presenter;
  }
}
