/*
 * Sets a ChooseLocalStoreController's presenter field directly, overwriting any earlier presenter
 * and accepting null.
 */
package com.zalvovik.screen.stores.view.controller;

import com.zalvovik.screen.stores.mvp.StoresPresenter;


public final class ChooseLocalStoreControllerMembersInjector {

  public static void injectPresenter(ChooseLocalStoreController instance, StoresPresenter presenter) {
    instance.presenter = presenter;
  }
}
