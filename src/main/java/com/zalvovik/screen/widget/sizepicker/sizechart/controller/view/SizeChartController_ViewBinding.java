/*
 * Binds the TableLayout with id tableLayout into a SizeChartController's field and clears it on
 * unbind.
 */
package com.zalvovik.screen.widget.sizepicker.sizechart.controller.view;

import android.view.View;
import android.widget.TableLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class SizeChartController_ViewBinding implements Unbinder {
    private SizeChartController target;

    /**
     * Only this two-argument form exists, so the caller must pass the root view holding the table.
     */
    public SizeChartController_ViewBinding(SizeChartController sizeChartController, View view) {
        this.target = sizeChartController;
        sizeChartController.tableLayout = Utils.findRequiredViewAsType(view, R.id.tableLayout, "field 'tableLayout'", TableLayout.class);
    }

    @Override
    public void unbind() {
        SizeChartController sizeChartController = this.target;
        // Null target means unbind already ran, and the exception below reports it.
        if (sizeChartController != null) {
            this.target = null;
            sizeChartController.tableLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
