package com.zalvovik.screen.stores.view.controller;

import com.zalvovik.screen.stores.mvp.StoresPresenter;

import dagger.MembersInjector;

public final class ChooseLocalStoreControllerMembersInjector implements MembersInjector<ChooseLocalStoreController> {

  /**
   * Assigns the field as passed; a null presenter is not checked.
   */
  public static void injectPresenter(ChooseLocalStoreController instance, StoresPresenter presenter) {
    instance.presenter = presenter;
  }
}
