/*
 * Writes a presenter straight into a controller's field, so that field cannot be private to the
 * controller.
 */
package com.zalvovik.screen.becomemember.view;

import com.zalvovik.screen.becomemember.presenter.BecomeMemberPresenter;

public final class BecomeMemberController_MembersInjector {
  public static void injectPresenter(BecomeMemberController instance,
      BecomeMemberPresenter presenter) {
    instance.presenter = presenter;
  }
}
