/*
 * Binds the toolbar, list and text view of a LoyaltyHowItWorksController to views under a root
 * view, and nulls the same three fields on unbind. The lookups are required finds, so a missing id
 * or a view of another class throws during construction. A second unbind throws because target is
 * already null.
 */
package com.zalvovik.screen.loyalty.howitworks.view.controller;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class LoyaltyHowItWorksController_ViewBinding implements Unbinder {
  private LoyaltyHowItWorksController target;

  public LoyaltyHowItWorksController_ViewBinding(LoyaltyHowItWorksController target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvGetPoints = Utils.findRequiredViewAsType(source, R.id.rvGetPoints, "field 'rvGetPoints'", RecyclerView.class);
    target.tvGetPoints = Utils.findRequiredViewAsType(source, R.id.tvGetPoints, "field 'tvGetPoints'", TextView.class);
  }

  @Override
  public void unbind() {
    LoyaltyHowItWorksController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvGetPoints = null;
    target.tvGetPoints = null;
  }
}
