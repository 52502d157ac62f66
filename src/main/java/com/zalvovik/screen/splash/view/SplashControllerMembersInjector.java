package com.zalvovik.screen.splash.view;

import com.zalvovik.screen.splash.presentation.SplashPresenter;

import dagger.MembersInjector;

public final class SplashControllerMembersInjector implements MembersInjector<SplashController> {

  /**
   * Writes the field directly; a null presenter is stored as null.
   */
  public static void injectPresenter(SplashController instance, SplashPresenter presenter) {
    instance.presenter = presenter;
  }
}
