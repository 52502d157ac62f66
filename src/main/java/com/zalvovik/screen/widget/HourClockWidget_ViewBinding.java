/*
 * Binds an HourClockWidget's root layout and its minutes, seconds and dots text views, and clears
 * them on unbind.
 */
package com.zalvovik.screen.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class HourClockWidget_ViewBinding implements Unbinder {
    private HourClockWidget target;

    public HourClockWidget_ViewBinding(HourClockWidget hourClockWidget) {
        this(hourClockWidget, hourClockWidget);
    }

    public HourClockWidget_ViewBinding(HourClockWidget hourClockWidget, View view) {
        this.target = hourClockWidget;
        // With the one-argument constructor the search root is the widget itself. A missing id
        // stops construction with IllegalStateException, and any fields set before it stay
        // assigned on the widget.
        hourClockWidget.llClockWidgetRoot = Utils.findRequiredViewAsType(view, R.id.llClockWidgetRoot, "field 'llClockWidgetRoot'", LinearLayout.class);
        hourClockWidget.tvMinutes = Utils.findRequiredViewAsType(view, R.id.tvMinutes, "field 'tvMinutes'", TextView.class);
        hourClockWidget.tvSeconds = Utils.findRequiredViewAsType(view, R.id.tvSeconds, "field 'tvSeconds'", TextView.class);
        hourClockWidget.tvDots = Utils.findRequiredViewAsType(view, R.id.tvDots, "field 'tvDots'", TextView.class);
    }

    @Override
    public void unbind() {
        HourClockWidget hourClockWidget = this.target;
        if (hourClockWidget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Once target is null, a second unbind throws instead of touching the widget again.
        this.target = null;
        hourClockWidget.llClockWidgetRoot = null;
        hourClockWidget.tvMinutes = null;
        hourClockWidget.tvSeconds = null;
        hourClockWidget.tvDots = null;
    }
}
