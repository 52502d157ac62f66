/*
 * Sets a SuccessfulStoreOrderController's presenter factory by assigning its field directly,
 * before the controller uses it.
 */
package com.zalvovik.screen.successfulstoreorder.view;

import com.zalvovik.screen.successfulstoreorder.di.StoreOrderPresenterFactory;

public final class SuccessfulStoreOrderControllerInjector {
  public static void injectPresenter(SuccessfulStoreOrderController target,
      StoreOrderPresenterFactory factory) {
    target.presenterFactory = factory;
  }
}
