/*
 * Sets the presenter on a merchant controller by direct field assignment, so the field must stay
 * visible within this package.
 */
package com.zalvovik.screen.merchant.view;

import com.zalvovik.screen.merchant.contract.MerchantPresenter;

public final class MerchantController_MembersInjector {

  public static void injectPresenter(MerchantController instance, MerchantPresenter presenter) {
    instance.presenter = presenter;
  }
}
