/*
 * Binds the RecyclerView and the title TextView of a DeliveryDaysPickerView to its fields and
 * clears them again on unbind(). Both views are required, so construction fails if either ID is
 * absent from the source hierarchy.
 */
package com.zalvovik.screen.widget.deliverypicker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class DeliveryDaysPickerView_ViewBinding implements Unbinder {
    private DeliveryDaysPickerView target;

    public DeliveryDaysPickerView_ViewBinding(DeliveryDaysPickerView target) {
        this(target, target);
    }

    public DeliveryDaysPickerView_ViewBinding(DeliveryDaysPickerView target, View source) {
        this.target = target;

        target.rvDeliveryPick = Utils.findRequiredViewAsType(source, R.id.rvDeliveryPick, "field 'rvDeliveryPick'", RecyclerView.class);
        target.tvDeliveryTitle = Utils.findRequiredViewAsType(source, R.id.tvDeliveryTitle, "field 'tvDeliveryTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        DeliveryDaysPickerView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target reference first means a repeated unbind() hits the null check above
        // and throws.
        this.target = null;

        target.rvDeliveryPick = null;
        target.tvDeliveryTitle = null;
    }
}
