/*
 * Binds the catalog screen's toolbar, list, loading indicator and network error view from a source
 * view onto a CatalogController, and nulls them on unbind. A lookup throws if an id is absent or
 * the view has another type.
 */
package com.zalvovik.screen.catalog.view;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;
import com.zalvovik.screen.widget.ErrorView;

public final class CatalogController_ViewBinding implements Unbinder {
  private CatalogController target;

  public CatalogController_ViewBinding(CatalogController target, View source) {
    this.target = target;

    // The toolbar is found under toolbar_catalog rather than a generic toolbar id, so the catalog
    // layout must use that id.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_catalog, "field 'toolbar'", Toolbar.class);
    target.rvCatalog = Utils.findRequiredViewAsType(source, R.id.rvCatalog, "field 'rvCatalog'", RecyclerView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.networkErrorView = Utils.findRequiredViewAsType(source, R.id.networkErrorView, "field 'networkErrorView'", ErrorView.class);
  }

  @Override
  public void unbind() {
    CatalogController target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvCatalog = null;
    target.loadingView = null;
    target.networkErrorView = null;
  }
}
