package com.zalvovik.screen.becomemember.view;

import com.zalvovik.screen.becomemember.presenter.BecomeMemberPresenter;

public final class BecomeMemberController_MembersInjector {
  public static void injectPresenterProvider(BecomeMemberController instance,
      BecomeMemberPresenter presenterProvider) {
    // Stores the presenter itself, not a Provider, whatever the parameter name suggests.
    instance.presenter = presenterProvider;
  }
}
