/*
 * Sets a WheelController's presenter and resource manager through two static methods that write
 * its fields directly, one per dependency.
 */
package com.zalvovik.screen.wheel.view.controller;

import com.zalvovik.screen.core.ResourceManager;
import com.zalvovik.screen.wheel.presenter.WheelPresenter;

public final class WheelControllerInjector {
  public static void injectState(WheelController target, WheelPresenter state) {
    target.wheelPresenter = state;
  }

  public static void injectEventBus(WheelController target, ResourceManager eventBus) {
    target.resourceManager = eventBus;
  }
}
