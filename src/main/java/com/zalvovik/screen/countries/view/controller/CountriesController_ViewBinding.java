/*
 * Binds six views from a CountriesController layout into the controller's fields with ButterKnife
 * and clears them again in unbind(). The constructor performs all lookups at once, and unbind()
 * may run only once per binding.
 */
package com.zalvovik.screen.countries.view.controller;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;
import com.zalvovik.screen.widget.ErrorView;
import com.zalvovik.screen.widget.button.LoadableButton;

public final class CountriesController_ViewBinding implements Unbinder {
  private CountriesController target;

  public CountriesController_ViewBinding(CountriesController target, View source) {
    this.target = target;

    // Each lookup searches source by id and throws, naming the quoted field, if the view is absent
    // or of another type. The layout must therefore contain all six ids; note that the loading
    // field comes from R.id.progressBar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_countries, "field 'toolbar'", Toolbar.class);
    target.rvCountries = Utils.findRequiredViewAsType(source, R.id.rvCountries, "field 'rvCountries'", RecyclerView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", LoadableButton.class);
    target.networkErrorView = Utils.findRequiredViewAsType(source, R.id.networkErrorView, "field 'networkErrorView'", ErrorView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'loading'", ProgressBar.class);
    target.clSnackbarContainer = Utils.findRequiredViewAsType(source, R.id.clSnackbarContainer, "field 'clSnackbarContainer'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    CountriesController target = this.target;
    // Because target is nulled right after this check, a second unbind() fails here instead of
    // silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvCountries = null;
    target.btnSave = null;
    target.networkErrorView = null;
    target.loading = null;
    target.clSnackbarContainer = null;
  }
}
