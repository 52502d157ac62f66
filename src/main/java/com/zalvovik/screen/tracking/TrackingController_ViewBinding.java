/*
 * Connects a TrackingController to the toolbar, tracking-number layout, two text views and
 * recycler found in its root view, and detaches them on unbind. Binding happens once in the
 * constructor. Unbind drops the target first and throws if it is already gone, so it may be called
 * once.
 */
package com.zalvovik.screen.tracking;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zalvovik.R;

public final class TrackingController_ViewBinding implements Unbinder {
  private TrackingController target;

  public TrackingController_ViewBinding(TrackingController target, View source) {
    this.target = target;

    // Ids differ from field names here, e.g. toolbar comes from toolbar_tracking. Each lookup
    // throws if the id is missing or the view's class does not match.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_tracking, "field 'toolbar'", Toolbar.class);
    target.trackingNumberLayout = Utils.findRequiredViewAsType(source, R.id.tracking_number_layout, "field 'trackingNumberLayout'", RelativeLayout.class);
    target.tvPublicId = Utils.findRequiredViewAsType(source, R.id.tracking_public_id, "field 'tvPublicId'", TextView.class);
    target.tvDeliveryProvider = Utils.findRequiredViewAsType(source, R.id.tracking_delivery_provider, "field 'tvDeliveryProvider'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.tracking_recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TrackingController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.trackingNumberLayout = null;
    target.tvPublicId = null;
    target.tvDeliveryProvider = null;
    target.recycler = null;
  }
}
