/*
 * Looks up four views of the currencies layout when constructed and stores them in the
 * CurrenciesController. It then drops those references in unbind(), which may be called only once.
 */
package com.zalvovik.screen.currencies.view.controller;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;
import com.zalvovik.screen.widget.ErrorView;

public final class CurrenciesController_ViewBinding implements Unbinder {
  private CurrenciesController target;

  public CurrenciesController_ViewBinding(CurrenciesController target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_currencies, "field 'toolbar'", Toolbar.class);
    // The RecyclerView with id rvCurrencies lands in the field named rvCountries; the quoted text
    // only labels the error if the lookup fails.
    target.rvCountries = Utils.findRequiredViewAsType(source, R.id.rvCurrencies, "field 'rvCountries'", RecyclerView.class);
    target.networkErrorView = Utils.findRequiredViewAsType(source, R.id.networkErrorView, "field 'networkErrorView'", ErrorView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'loading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CurrenciesController target = this.target;
    // A second unbind() reaches this throw, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvCountries = null;
    target.networkErrorView = null;
    target.loading = null;
  }
}
