/*
 * Binds a Toolbar and a RecyclerView into AbTestingController fields at construction, using the
 * same R.id.toolbar and R.id.recyclerView ids as the DeveloperController binding, and releases
 * them in unbind().
 */
package com.zalvovik.screen.developer.abtesting;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class AbTestingController_ViewBinding implements Unbinder {
  private AbTestingController target;

  public AbTestingController_ViewBinding(AbTestingController target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AbTestingController target = this.target;
    // This check makes unbind() single-use: the first call clears target, so any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
  }
}
