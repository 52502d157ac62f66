/*
 * Binds five view fields of a LoyaltyGetPointsController to views under a root view and clears
 * them on unbind. Each lookup throws if the id is missing, and the typed lookups also throw if the
 * view has another class. unbind nulls the same five fields and then refuses any further call.
 */
package com.zalvovik.screen.loyalty.getpoints;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class LoyaltyGetPointsController_ViewBinding implements Unbinder {
  private LoyaltyGetPointsController target;

  public LoyaltyGetPointsController_ViewBinding(LoyaltyGetPointsController target, View source) {
    this.target = target;

    // parent is bound without a type argument, so it receives the view as a plain View.
    target.parent = Utils.findRequiredView(source, R.id.parentLayout, "field 'parent'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_get_points, "field 'toolbar'", Toolbar.class);
    target.rvGetPoints = Utils.findRequiredViewAsType(source, R.id.rvGetPoints, "field 'rvGetPoints'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    LoyaltyGetPointsController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind hit the null check above.
    this.target = null;

    target.parent = null;
    target.toolbar = null;
    target.rvGetPoints = null;
    target.progressBar = null;
    target.scrollView = null;
  }
}
