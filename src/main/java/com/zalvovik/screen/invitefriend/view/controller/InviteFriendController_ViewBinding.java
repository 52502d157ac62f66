/*
 * Binds the toolbar, promo code text, progress bar, send-invites button, copy button and network
 * error view of a layout to an InviteFriendController, and clears those six fields on unbind. Each
 * lookup is required, so a missing id or a view of the wrong class throws while the binding is
 * constructed.
 */
package com.zalvovik.screen.invitefriend.view.controller;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;
import com.zalvovik.screen.widget.ErrorView;
import com.zalvovik.screen.widget.button.LoadableButton;

public final class InviteFriendController_ViewBinding implements Unbinder {
  private InviteFriendController target;

  public InviteFriendController_ViewBinding(InviteFriendController target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvPromocode = Utils.findRequiredViewAsType(source, R.id.tvPromocode, "field 'tvPromocode'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.btnSendInvites = Utils.findRequiredViewAsType(source, R.id.btnSendInvites, "field 'btnSendInvites'", LoadableButton.class);
    // Although it is named as a copy button, this field is typed TextView, so any TextView
    // subclass under tvCopyButton passes the lookup.
    target.tvCopyButton = Utils.findRequiredViewAsType(source, R.id.tvCopyButton, "field 'tvCopyButton'", TextView.class);
    target.networkErrorView = Utils.findRequiredViewAsType(source, R.id.networkErrorView, "field 'networkErrorView'", ErrorView.class);
  }

  @Override
  public void unbind() {
    InviteFriendController target = this.target;
    // Because the target is cleared first, a repeated unbind fails here instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvPromocode = null;
    target.progressBar = null;
    target.btnSendInvites = null;
    target.tvCopyButton = null;
    target.networkErrorView = null;
  }
}
