/*
 * Binds nine view fields of a ListingController to views found under a root view, and clears them
 * again on unbind. The constructor resolves each id with findRequiredView or
 * findRequiredViewAsType, which throw if the view is missing and, for the typed form, if it is of
 * another class. unbind nulls the same fields, so the list of bindings and the list of clears must
 * stay in step when a field is added or removed.
 */
package com.zalvovik.screen.listing.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;
import com.zalvovik.screen.widget.ErrorView;
import com.zalvovik.screen.widget.filter.FilterWidget;

public final class ListingController_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; null here marks the binding as already
   * released.
   */
  private ListingController target;

  public ListingController_ViewBinding(ListingController target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.networkErrorView = Utils.findRequiredViewAsType(source, R.id.networkErrorView, "field 'networkErrorView'", ErrorView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_products, "field 'toolbar'", Toolbar.class);
    target.emptyResultView = Utils.findRequiredViewAsType(source, R.id.products_empty_layout, "field 'emptyResultView'", ListingEmptyView.class);
    target.rvSuggestions = Utils.findRequiredViewAsType(source, R.id.rvSuggestions, "field 'rvSuggestions'", RecyclerView.class);
    // vSearchShadow is bound as a plain View, so only its presence is checked and not its class.
    target.vSearchShadow = Utils.findRequiredView(source, R.id.search_shadow, "field 'vSearchShadow'");
    target.filtersLayout = Utils.findRequiredViewAsType(source, R.id.filtersLayout, "field 'filtersLayout'", FilterWidget.class);
  }

  @Override
  public void unbind() {
    ListingController target = this.target;
    // A second call throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
    target.networkErrorView = null;
    target.swipeContainer = null;
    target.toolbar = null;
    target.emptyResultView = null;
    target.rvSuggestions = null;
    target.vSearchShadow = null;
    target.filtersLayout = null;
  }
}
