/*
 * Looks up the size list, size name label and size chart label inside a layout, stores them in a
 * SizePickerView's fields, and nulls them again when unbind is called.
 */
package com.zalvovik.screen.widget.sizepicker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class SizePickerView_ViewBinding implements Unbinder {
    private SizePickerView target;

    /**
     * Searches the picker's own view tree, so all three ids must sit inside it.
     */
    public SizePickerView_ViewBinding(SizePickerView sizePickerView) {
        this(sizePickerView, sizePickerView);
    }

    public SizePickerView_ViewBinding(SizePickerView sizePickerView, View view) {
        this.target = sizePickerView;
        // A missing id or a view of another class makes the lookup throw, so construction fails
        // before the later fields are set.
        sizePickerView.rvSizePick = Utils.findRequiredViewAsType(view, R.id.rvSizePick, "field 'rvSizePick'", RecyclerView.class);
        sizePickerView.tvSizeName = Utils.findRequiredViewAsType(view, R.id.tvSizeName, "field 'tvSizeName'", TextView.class);
        sizePickerView.tvSizeChart = Utils.findRequiredViewAsType(view, R.id.tvSizeChart, "field 'tvSizeChart'", TextView.class);
    }

    @Override
    public void unbind() {
        SizePickerView sizePickerView = this.target;
        if (sizePickerView != null) {
            // Dropping target first means a second unbind reaches the exception below.
            this.target = null;
            sizePickerView.rvSizePick = null;
            sizePickerView.tvSizeName = null;
            sizePickerView.tvSizeChart = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
