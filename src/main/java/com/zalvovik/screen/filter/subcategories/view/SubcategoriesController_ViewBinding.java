/*
 * Links a SubcategoriesController's view fields to views found under a root View, and later clears
 * those links. The constructor looks up five views by id and writes them straight into the
 * controller's fields. unbind reverses this and may be called only once per binding, since a
 * second call finds no target and throws.
 */
package com.zalvovik.screen.filter.subcategories.view;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;
import com.zalvovik.screen.widget.ErrorView;

public final class SubcategoriesController_ViewBinding implements Unbinder {
  private SubcategoriesController target;

  public SubcategoriesController_ViewBinding(SubcategoriesController target, View source) {
    this.target = target;

    // Each lookup is required: a missing id fails here rather than leaving a null field, and the
    // quoted field name goes into that error message.
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.networkErrorView = Utils.findRequiredViewAsType(source, R.id.networkErrorView, "field 'networkErrorView'", ErrorView.class);
    target.rvSubcategories = Utils.findRequiredViewAsType(source, R.id.rvSubcategories, "field 'rvSubcategories'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btnApply = Utils.findRequiredViewAsType(source, R.id.btnApply, "field 'btnApply'", Button.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and then nulling this.target is what makes a repeated unbind throw
    // instead of silently clearing the fields twice.
    SubcategoriesController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the controller's references to the views, so they are not
    // held after unbinding.
    target.loadingView = null;
    target.networkErrorView = null;
    target.rvSubcategories = null;
    target.toolbar = null;
    target.btnApply = null;
  }
}
