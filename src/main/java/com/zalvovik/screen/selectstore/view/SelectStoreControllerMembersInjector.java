package com.zalvovik.screen.selectstore.view;

import com.zalvovik.screen.selectstore.presenter.SelectStorePresenterFactory;

import dagger.MembersInjector;

public final class SelectStoreControllerMembersInjector implements MembersInjector<SelectStoreController> {
  /**
   * Despite the method name, this sets presenterFactory, not a presenter. The value is stored
   * without a null check.
   */
  public static void injectPresenter(SelectStoreController instance, SelectStorePresenterFactory presenter) {
    instance.presenterFactory = presenter;
  }
}
