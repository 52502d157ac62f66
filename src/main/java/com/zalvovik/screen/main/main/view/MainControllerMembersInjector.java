/*
 * Assigns the given MainPresenter straight into the MainController's presenter field, replacing
 * any earlier value.
 */
package com.zalvovik.screen.main.main.view;

import com.zalvovik.screen.main.main.presenter.MainPresenter;

public final class MainControllerMembersInjector {

  public static void injectPresenter(MainController instance, MainPresenter presenter) {
    instance.presenter = presenter;
  }
}
