package com.zalvovik.screen.invitefriend.view.controller;

import com.zalvovik.screen.invitefriend.presenter.InviteFriendPresenter;


/**
 * injectModel assigns the presenter field. The parameter name model does not match the field.
 */
public final class InviteFriendControllerMembersInjector {
  public static void injectModel(InviteFriendController instance,
      InviteFriendPresenter model) {
    instance.inviteFriendPresenter = model;
  }
}
