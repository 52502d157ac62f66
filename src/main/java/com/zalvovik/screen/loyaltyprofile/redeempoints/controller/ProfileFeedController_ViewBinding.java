/*
 * Binds three views of an inflated layout into a ProfileFeedController's fields and later clears
 * them again. The constructor must run before unbind, and unbind works only once.
 */
package com.zalvovik.screen.loyaltyprofile.redeempoints.controller;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;
import com.zalvovik.screen.widget.ErrorView;

public final class ProfileFeedController_ViewBinding implements Unbinder {
  private ProfileFeedController target;

  public ProfileFeedController_ViewBinding(ProfileFeedController target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.networkErrorView = Utils.findRequiredViewAsType(source, R.id.networkErrorView, "field 'networkErrorView'", ErrorView.class);
  }

  @Override
  public void unbind() {
    ProfileFeedController target = this.target;
    // A second unbind call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
    target.networkErrorView = null;
  }
}
