/*
 * Hands an AuthController its SignInModule by writing it straight into the controller's
 * presenterFactory field.
 */
package com.zalvovik.screen.auth.signin.view.controller;


import com.zalvovik.screen.auth.signin.flow.SignInModule;

public final class AuthController_MembersInjector {
  public static void injectPresenter(AuthController instance, SignInModule presenter) {
    instance.presenterFactory = presenter;
  }
}
