/*
 * Assigns a SelectStorePresenterFactory, not a presenter, to the controller's presenterFactory
 * field, despite the parameter name.
 */
package com.zalvovik.screen.selectstore.view;

import com.zalvovik.screen.selectstore.presenter.SelectStorePresenterFactory;


public final class SelectStoreControllerMembersInjector {
  public static void injectPresenter(SelectStoreController instance, SelectStorePresenterFactory presenter) {
    instance.presenterFactory = presenter;
  }
}
