/*
 * Binds the category tree screen's toolbar, expandable list, loading indicator and network error
 * view from a source view onto a CategoryTreeController, and clears those fields on unbind.
 */
package com.zalvovik.screen.categorytree.view;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;
import com.zalvovik.screen.widget.ErrorView;

public final class CategoryTreeController_ViewBinding implements Unbinder {
  private CategoryTreeController target;

  public CategoryTreeController_ViewBinding(CategoryTreeController target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The list field is bound to the view with id elvList, which must be an ExpandableListView or
    // the lookup throws.
    target.list = Utils.findRequiredViewAsType(source, R.id.elvList, "field 'list'", ExpandableListView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.networkErrorView = Utils.findRequiredViewAsType(source, R.id.networkErrorView, "field 'networkErrorView'", ErrorView.class);
  }

  @Override
  public void unbind() {
    CategoryTreeController target = this.target;
    // unbind works only once; target is nulled before the fields are cleared, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.list = null;
    target.loadingView = null;
    target.networkErrorView = null;
  }
}
