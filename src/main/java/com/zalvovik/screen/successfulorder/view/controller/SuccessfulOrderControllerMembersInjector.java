/*
 * Sets a SuccessfulOrderController's presenter field directly; the controller keeps whatever was
 * passed last, null included.
 */
package com.zalvovik.screen.successfulorder.view.controller;

import com.zalvovik.screen.successfulorder.presentation.SuccessfulOrderPresenter;


public final class SuccessfulOrderControllerMembersInjector {

  public static void injectPresenter(SuccessfulOrderController instance, SuccessfulOrderPresenter presenter) {
    instance.presenter = presenter;
  }
}
