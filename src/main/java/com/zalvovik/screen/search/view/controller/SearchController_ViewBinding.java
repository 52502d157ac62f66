/*
 * Connects a SearchController to eight views in an inflated layout. The constructor looks each
 * view up by resource id in source and stores it in a controller field, and unbind sets the same
 * fields back to null. The binding keeps a reference to the controller until unbind runs, which it
 * may do only once.
 */
package com.zalvovik.screen.search.view.controller;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class SearchController_ViewBinding implements Unbinder {
  private SearchController target;

  public SearchController_ViewBinding(SearchController target, View source) {
    this.target = target;

    // Each required lookup throws if the id is not found under source, and the typed form also
    // fails if the view is not of the given class. The quoted field name appears in that error
    // message.
    target.tvViewMore = Utils.findRequiredViewAsType(source, R.id.view_more, "field 'tvViewMore'", TextView.class);
    target.flRecentrlyViewed =
        Utils.findRequiredView(source, R.id.recentlyLayout, "field 'flRecentrlyViewed'");
    target.rvProducts = Utils.findRequiredViewAsType(source, R.id.rvProducts, "field 'rvProducts'", RecyclerView.class);
    target.rvSuggestions =
        Utils.findRequiredViewAsType(source, R.id.rvSuggestions, "field 'rvSuggestions'", RecyclerView.class);
    target.vSuggestionsShadow = Utils.findRequiredView(source, R.id.search_shadow, "field 'vSuggestionsShadow'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'toolbar'", Toolbar.class);
    target.rvTags = Utils.findRequiredViewAsType(source, R.id.rvTags, "field 'rvTags'", RecyclerView.class);
    target.tvTagsTitle = Utils.findRequiredViewAsType(source, R.id.tvTagsTitle, "field 'tvTagsTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchController target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are nulled, so this object stops holding the
    // controller even though the assignments follow.
    this.target = null;

    target.tvViewMore = null;
    target.flRecentrlyViewed = null;
    target.rvProducts = null;
    target.rvSuggestions = null;
    target.vSuggestionsShadow = null;
    target.toolbar = null;
    target.rvTags = null;
    target.tvTagsTitle = null;
  }
}
