/*
 * Writes the given ChooseColorFilterPresenter straight into the controller's package-visible
 * presenter field, without null checks.
 */
package com.zalvovik.screen.filter.colors.view;

import com.zalvovik.screen.filter.colors.presenter.ChooseColorFilterPresenter;

public final class ChooseColorFilterController_MembersInjector {
  public static void injectPresenter(ChooseColorFilterController instance,
      ChooseColorFilterPresenter presenter) {
    instance.presenter = presenter;
  }
}
