/*
 * Binds an OrderTrackView's layout and its two SimpleBlockView fields to views whose IDs differ
 * from the field names, then clears them on unbind(). The quoted field name is what appears in the
 * exception when a lookup fails, which maps a missing ID back to its field.
 */
package com.zalvovik.screen.widget.order;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;
import com.zalvovik.views.information.SimpleBlockView;

public final class OrderTrackView_ViewBinding implements Unbinder {
    private OrderTrackView target;

    public OrderTrackView_ViewBinding(OrderTrackView target) {
        this(target, target);
    }

    public OrderTrackView_ViewBinding(OrderTrackView target, View source) {
        this.target = target;

        target.layout = Utils.findRequiredViewAsType(source, R.id.view_tracking_layout, "field 'layout'", LinearLayout.class);
        // A view under this ID that is not a SimpleBlockView fails the typed lookup at once
        // instead of causing a bad cast later.
        target.sbvTrackingView = Utils
                .findRequiredViewAsType(source, R.id.view_tracking_information, "field 'sbvTrackingView'", SimpleBlockView.class);
        target.sbvEstemateArrivalView = Utils
                .findRequiredViewAsType(source, R.id.view_tracking_estimate_arrival, "field 'sbvEstemateArrivalView'", SimpleBlockView.class);
    }

    @Override
    public void unbind() {
        OrderTrackView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout = null;
        target.sbvTrackingView = null;
        target.sbvEstemateArrivalView = null;
    }
}
