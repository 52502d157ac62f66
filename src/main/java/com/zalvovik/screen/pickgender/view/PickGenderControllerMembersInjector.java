/*
 * Stores the given presenter in the controller's presenter field, unchecked, replacing any earlier
 * value.
 */
package com.zalvovik.screen.pickgender.view;

import com.zalvovik.screen.pickgender.presenter.PickGenderPresenter;

public final class PickGenderControllerMembersInjector {
  public static void injectPresenter(PickGenderController instance, PickGenderPresenter presenter) {
    instance.presenter = presenter;
  }
}
