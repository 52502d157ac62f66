/*
 * A single static setter places an InviteFriendPresenter into an InviteFriendController,
 * overwriting any earlier value without checks.
 */
package com.zalvovik.screen.invitefriend.view.controller;

import com.zalvovik.screen.invitefriend.presenter.InviteFriendPresenter;


/**
 * Assigns the presenter field.
 */
public final class InviteFriendControllerMembersInjector {
  public static void injectInviteFriendPresenter(InviteFriendController instance,
      InviteFriendPresenter inviteFriendPresenter) {
    instance.inviteFriendPresenter = inviteFriendPresenter;
  }
}
