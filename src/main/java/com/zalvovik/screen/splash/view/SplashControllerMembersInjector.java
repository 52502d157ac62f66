/*
 * Assigns a splash presenter straight into a SplashController's field, with no null check.
 */
package com.zalvovik.screen.splash.view;

import com.zalvovik.screen.splash.presentation.SplashPresenter;


public final class SplashControllerMembersInjector {

  public static void injectPresenter(SplashController instance, SplashPresenter presenter) {
    instance.presenter = presenter;
  }
}
