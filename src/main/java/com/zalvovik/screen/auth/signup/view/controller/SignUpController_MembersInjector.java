/*
 * Injects a SignUpPresenterFactory into a SignUpController's presenterFactory field. The
 * constructor captures the value once, and injectMembers writes that same object into every
 * controller passed in.
 */
package com.zalvovik.screen.auth.signup.view.controller;

import com.zalvovik.screen.auth.signup.interactor.SignUpPresenterFactory;

import dagger.MembersInjector;

public final class SignUpController_MembersInjector implements MembersInjector<com.zalvovik.screen.auth.signup.view.controller.SignUpController> {

  public static void injectPresenter(
      SignUpController instance, SignUpPresenterFactory presenter) {
    // Assigns the field directly, so the controller's presenterFactory must stay accessible from
    // this package.
    instance.presenterFactory = presenter;
  }

  private final SignUpPresenterFactory presenter;


  public SignUpController_MembersInjector(SignUpPresenterFactory presenter

  ) {

    this.presenter = presenter;

  }

  @Override
  public void injectMembers(com.zalvovik.screen.auth.signup.view.controller.SignUpController instance) {
    injectPresenter(instance, presenter);
  }
}
