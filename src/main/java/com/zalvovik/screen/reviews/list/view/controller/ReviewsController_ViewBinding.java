/*
 * Binds the reviews list layout's toolbar, recycler, loading view and network error view onto a
 * ReviewsController's fields, and sets them all back to null on unbind. Each lookup throws with
 * the field's name if the id is missing or the view has the wrong class.
 */
package com.zalvovik.screen.reviews.list.view.controller;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;
import com.zalvovik.screen.widget.ErrorView;

public final class ReviewsController_ViewBinding implements Unbinder {
  private ReviewsController target;

  public ReviewsController_ViewBinding(ReviewsController target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_reviews, "field 'toolbar'", Toolbar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.reviews_recycler, "field 'recycler'", RecyclerView.class);
    // loadingView is stored as a plain View, so no class check applies to it.
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.networkErrorView = Utils.findRequiredViewAsType(source, R.id.networkErrorView, "field 'networkErrorView'", ErrorView.class);
  }

  @Override
  public void unbind() {
    ReviewsController target = this.target;
    // A second unbind throws because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recycler = null;
    target.loadingView = null;
    target.networkErrorView = null;
  }
}
