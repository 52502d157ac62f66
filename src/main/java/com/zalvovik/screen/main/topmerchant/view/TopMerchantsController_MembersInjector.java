/*
 * Sets the presenter on a top merchants controller by direct field assignment, so that field must
 * stay visible within this package.
 */
package com.zalvovik.screen.main.topmerchant.view;

import com.zalvovik.screen.main.topmerchant.presentation.TopMerchantsPresenter;

public final class TopMerchantsController_MembersInjector {

  public static void injectPresenter(TopMerchantsController instance, TopMerchantsPresenter presenter) {
    instance.topMerchantsPresenter = presenter;
  }
}
