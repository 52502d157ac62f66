/*
 * Finds the select button, close icon, tab strip and pager in a layout, assigns them to a
 * SizeChartWidget, and clears those four fields on unbind; unbind is meant to run once per
 * binding.
 */
package com.zalvovik.screen.widget.sizepicker.sizechart;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class SizeChartWidget_ViewBinding implements Unbinder {
    private SizeChartWidget target;

    /**
     * Passes the widget as both target and search root, so the ids are looked up within the widget
     * itself.
     */
    public SizeChartWidget_ViewBinding(SizeChartWidget sizeChartWidget) {
        this(sizeChartWidget, sizeChartWidget);
    }

    public SizeChartWidget_ViewBinding(SizeChartWidget sizeChartWidget, View view) {
        this.target = sizeChartWidget;
        sizeChartWidget.btnSelect = Utils.findRequiredViewAsType(view, R.id.btnSelect, "field 'btnSelect'", Button.class);
        sizeChartWidget.ivClose = Utils.findRequiredViewAsType(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
        sizeChartWidget.tabLayout = Utils.findRequiredViewAsType(view, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        // The field is named viewPager but its view comes from the id vPager.
        sizeChartWidget.viewPager = Utils.findRequiredViewAsType(view, R.id.vPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        SizeChartWidget sizeChartWidget = this.target;
        if (sizeChartWidget != null) {
            this.target = null;
            sizeChartWidget.btnSelect = null;
            sizeChartWidget.ivClose = null;
            sizeChartWidget.tabLayout = null;
            sizeChartWidget.viewPager = null;
            return;
        }
        // Reached when target was already cleared by an earlier unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
