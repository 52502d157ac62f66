/*
 * Assigns the given presenter straight to the controller's presenter field. It replaces any
 * presenter already there and does not check for null.
 */
package com.zalvovik.screen.recentproducts.view.controller;

import com.zalvovik.screen.recentproducts.presentation.RecentProductsPresenter;

public final class RecentProductsController_MembersInjector {
  public static void injectPresenter(RecentProductsController instance,RecentProductsPresenter presenter) {
    instance.presenter = presenter;
  }
}
