/*
 * Fetches a Toolbar and a RecyclerView from the developer layout into the DeveloperController, and
 * clears both in unbind().
 */
package com.zalvovik.screen.developer;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class DeveloperController_ViewBinding implements Unbinder {
  private DeveloperController target;

  public DeveloperController_ViewBinding(DeveloperController target, View source) {
    this.target = target;

    // Both ids must exist in source with matching types, or the lookup throws, using the quoted
    // field label in its message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DeveloperController target = this.target;
    // Unbinding a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
  }
}
