/*
 * Binds seven views of a TrackingView and clears them on unbind: the container, the date, time and
 * description texts, a status layout and two images. The layout ids use a view_tracking_ prefix
 * that differs from the field names. The quoted field name in each lookup is what an error message
 * reports if an id is missing.
 */
package com.zalvovik.screen.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class TrackingView_ViewBinding implements Unbinder {
    private TrackingView target;

    public TrackingView_ViewBinding(TrackingView trackingView) {
        this(trackingView, trackingView);
    }

    public TrackingView_ViewBinding(TrackingView trackingView, View view) {
        this.target = trackingView;
        // Type checks differ per field: layout and statusInTransit must be LinearLayouts, and
        // statusStart and arrowRight must be ImageViews. A layout that swaps one of these for
        // another class throws IllegalStateException at bind time.
        trackingView.layout = Utils.findRequiredViewAsType(view, R.id.view_tracking_layout, "field 'layout'", LinearLayout.class);
        trackingView.tvDate = Utils.findRequiredViewAsType(view, R.id.view_tracking_delivery_date, "field 'tvDate'", TextView.class);
        trackingView.tvTime = Utils.findRequiredViewAsType(view, R.id.view_tracking_delivery_time, "field 'tvTime'", TextView.class);
        trackingView.tvDescription = Utils.findRequiredViewAsType(view, R.id.view_tracking_description, "field 'tvDescription'", TextView.class);
        trackingView.statusInTransit = Utils.findRequiredViewAsType(view, R.id.view_tracking_status_in_transit, "field 'statusInTransit'", LinearLayout.class);
        trackingView.statusStart = Utils.findRequiredViewAsType(view, R.id.view_tracking_status_start, "field 'statusStart'", ImageView.class);
        trackingView.arrowRight = Utils.findRequiredViewAsType(view, R.id.view_tracking_arrow_right, "field 'arrowRight'", ImageView.class);
    }

    @Override
    public void unbind() {
        TrackingView trackingView = this.target;
        if (trackingView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target makes a second unbind throw.
        this.target = null;
        trackingView.layout = null;
        trackingView.tvDate = null;
        trackingView.tvTime = null;
        trackingView.tvDescription = null;
        trackingView.statusInTransit = null;
        trackingView.statusStart = null;
        trackingView.arrowRight = null;
    }
}
