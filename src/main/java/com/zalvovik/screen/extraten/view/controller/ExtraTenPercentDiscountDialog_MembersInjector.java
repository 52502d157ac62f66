/*
 * Writes the given ExtraTenPresenter straight into the dialog's package-visible presenter field,
 * with no null check on either argument.
 */
package com.zalvovik.screen.extraten.view.controller;

import com.zalvovik.screen.extraten.presenter.ExtraTenPresenter;

public final class ExtraTenPercentDiscountDialog_MembersInjector {
  public static void injectPresenter(ExtraTenPercentDiscountDialog instance,
      ExtraTenPresenter presenter) {
    instance.presenter = presenter;
  }
}
