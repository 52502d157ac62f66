/*
 * Binds four child views of a OneHourDialog layout to the dialog's fields and releases them again:
 * the constructor looks each one up by id, and unbind sets them back to null.
 */
package com.zalvovik.screen.product.view.controller;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;
import com.zalvovik.screen.widget.HourClockWidget;

public final class OneHourDialog_ViewBinding implements Unbinder {
    private OneHourDialog target;

    public OneHourDialog_ViewBinding(OneHourDialog oneHourDialog, View view) {
        this.target = oneHourDialog;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted field description goes into that error text.
        oneHourDialog.btnCloseDialog = Utils.findRequiredViewAsType(view, R.id.btnCloseOneHourDialog, "field 'btnCloseDialog'", Button.class);
        oneHourDialog.btnContinue = Utils.findRequiredViewAsType(view, R.id.btnOneHourContinue, "field 'btnContinue'", Button.class);
        oneHourDialog.pbPlaceOrderLoading = Utils.findRequiredViewAsType(view, R.id.pbOneHourLoading, "field 'pbPlaceOrderLoading'", ProgressBar.class);
        oneHourDialog.oneHourTimer = Utils.findRequiredViewAsType(view, R.id.oneHourTimer, "field 'oneHourTimer'", HourClockWidget.class);
    }

    @Override
    public void unbind() {
        OneHourDialog oneHourDialog = this.target;
        // target is nulled before the fields, so a second unbind sees null and throws.
        if (oneHourDialog != null) {
            this.target = null;
            oneHourDialog.btnCloseDialog = null;
            oneHourDialog.btnContinue = null;
            oneHourDialog.pbPlaceOrderLoading = null;
            oneHourDialog.oneHourTimer = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
