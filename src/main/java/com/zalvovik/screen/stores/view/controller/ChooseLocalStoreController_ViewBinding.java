/*
 * Binds the store chooser's list, progress bar, toolbar, apply button, network error view and
 * snackbar container to views found by id in a source view. unbind clears every one of them again.
 * Each required lookup fails with an exception when its id is missing from the layout, and the
 * quoted field name goes into that error.
 */
package com.zalvovik.screen.stores.view.controller;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;
import com.zalvovik.screen.widget.ErrorView;
import com.zalvovik.screen.widget.button.LoadableButton;

public final class ChooseLocalStoreController_ViewBinding implements Unbinder {
  private ChooseLocalStoreController target;

  public ChooseLocalStoreController_ViewBinding(ChooseLocalStoreController target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btnApply = Utils.findRequiredViewAsType(source, R.id.btnApply, "field 'btnApply'", LoadableButton.class);
    target.networkErrorView = Utils.findRequiredViewAsType(source, R.id.networkErrorView, "field 'networkErrorView'", ErrorView.class);
    // findRequiredView performs no type cast, so clSnackbarContainer receives a plain View.
    target.clSnackbarContainer = Utils.findRequiredView(source, R.id.clSnackbarContainer, "field 'clSnackbarContainer'");
  }

  @Override
  public void unbind() {
    ChooseLocalStoreController target = this.target;
    // target is cleared below before the fields are nulled, so a repeated unbind reaches this
    // throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the controller holds no references to views from the released layout. Any
    // field added to the constructor needs a matching null here, or its view stays referenced.
    target.recyclerView = null;
    target.progressBar = null;
    target.toolbar = null;
    target.btnApply = null;
    target.networkErrorView = null;
    target.clSnackbarContainer = null;
  }
}
