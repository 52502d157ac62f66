/*
 * Stores an InStoreReceiptPresenterFactory in an InStoreReceiptController's presenterFactory field
 * through a single static setter with no checks.
 */
package com.zalvovik.screen.instorereceipt.view;

import com.zalvovik.screen.instorereceipt.presenter.InStoreReceiptPresenterFactory;


public final class InStoreReceiptControllerMembersInjector {
  public static void injectPresenterFactory(InStoreReceiptController instance,
      InStoreReceiptPresenterFactory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }
}
