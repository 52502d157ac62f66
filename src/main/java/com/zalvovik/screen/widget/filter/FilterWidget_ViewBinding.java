/*
 * Wires a FilterWidget's rvChips list, its two ImageViews btnFilter and btnClearFilters, and its
 * sort Spinner to views found by resource ID, and releases all four on unbind(). The constructor
 * performs every lookup eagerly, so all four IDs must be present under the source view.
 */
package com.zalvovik.screen.widget.filter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class FilterWidget_ViewBinding implements Unbinder {
    private FilterWidget target;

    public FilterWidget_ViewBinding(FilterWidget target) {
        this(target, target);
    }

    /**
     * The source may differ from the target, so the fields can be filled from a separate
     * hierarchy; the one-argument constructor passes the target for both.
     */
    public FilterWidget_ViewBinding(FilterWidget target, View source) {
        this.target = target;

        target.rvChips = Utils.findRequiredViewAsType(source, R.id.rvChips, "field 'rvChips'", RecyclerView.class);
        target.btnFilter = Utils.findRequiredViewAsType(source, R.id.btnFilter, "field 'btnFilter'", ImageView.class);
        target.btnClearFilters = Utils.findRequiredViewAsType(source, R.id.btnClearFilters, "field 'btnClearFilters'", ImageView.class);
        target.spinnerSort = Utils.findRequiredViewAsType(source, R.id.spinnerSort, "field 'spinnerSort'", Spinner.class);
    }

    @Override
    public void unbind() {
        FilterWidget target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvChips = null;
        target.btnFilter = null;
        target.btnClearFilters = null;
        target.spinnerSort = null;
    }
}
