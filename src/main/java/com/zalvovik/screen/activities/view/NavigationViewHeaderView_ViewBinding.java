/*
 * Connects the navigation header view's fields to its child views and later clears them. The
 * constructor finds each child under source by resource ID, mostly checked against a concrete type
 * (TextView, Group, SimpleDraweeView, ImageView), and assigns it to the target. unbind() reverses
 * exactly those assignments and may run once per binding object.
 */
package com.zalvovik.screen.activities.view;

import android.support.constraint.Group;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalvovik.R;

public final class NavigationViewHeaderView_ViewBinding implements Unbinder {
  private NavigationViewHeaderView target;

  public NavigationViewHeaderView_ViewBinding(NavigationViewHeaderView target, View source) {
    this.target = target;

    // A typed lookup throws when the ID is absent or the view found is not of the requested class,
    // naming the quoted field in the message.
    target.btnAlreadyHaveAnAccount = Utils.findRequiredViewAsType(source, R.id.btnAlreadyHaveAnAccount, "field 'btnAlreadyHaveAnAccount'", TextView.class);
    target.btnSignUp = Utils.findRequiredViewAsType(source, R.id.btnSignUp, "field 'btnSignUp'", TextView.class);
    target.btnShowHowItWorks = Utils.findRequiredViewAsType(source, R.id.btnShowHowItWorks, "field 'btnShowHowItWorks'", TextView.class);
    target.groupAnonymous = Utils.findRequiredViewAsType(source, R.id.groupAnonymous, "field 'groupAnonymous'", Group.class);
    target.groupLoggedIn = Utils.findRequiredViewAsType(source, R.id.groupLoggedIn, "field 'groupLoggedIn'", Group.class);
    // vProfileButton is looked up without a type check, as is btnQrCode below, so both fields only
    // need to hold a plain View.
    target.vProfileButton = Utils.findRequiredView(source, R.id.vProfileButton, "field 'vProfileButton'");
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvPointsAmount = Utils.findRequiredViewAsType(source, R.id.tvPointsAmount, "field 'tvPointsAmount'", TextView.class);
    target.vPersonAvatar = Utils.findRequiredViewAsType(source, R.id.vPersonAvatar, "field 'vPersonAvatar'", SimpleDraweeView.class);
    target.btnQrCode = Utils.findRequiredView(source, R.id.btnQrCode, "field 'btnQrCode'");
    target.vPersonEmptyAvatar = Utils.findRequiredViewAsType(source, R.id.vPersonEmptyAvatar, "field 'vPersonEmptyAvatar'", ImageView.class);
    target.tvCollectPoints = Utils.findRequiredViewAsType(source, R.id.tvCollectPoints, "field 'tvCollectPoints'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", SimpleDraweeView.class);
    target.groupQrCode = Utils.findRequiredViewAsType(source, R.id.groupQrCode, "field 'groupQrCode'", Group.class);
  }

  @Override
  public void unbind() {
    NavigationViewHeaderView target = this.target;
    // The null target marks a binding already unbound, so a repeated unbind() fails here instead
    // of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field the constructor assigns is nulled here in the same order, so a field added to one
    // list has to be added to the other.
    target.btnAlreadyHaveAnAccount = null;
    target.btnSignUp = null;
    target.btnShowHowItWorks = null;
    target.groupAnonymous = null;
    target.groupLoggedIn = null;
    target.vProfileButton = null;
    target.tvUserName = null;
    target.tvPointsAmount = null;
    target.vPersonAvatar = null;
    target.btnQrCode = null;
    target.vPersonEmptyAvatar = null;
    target.tvCollectPoints = null;
    target.ivQrCode = null;
    target.groupQrCode = null;
  }
}
