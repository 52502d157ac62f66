/*
 * Connects a FortuneWheelWidget to its wheel, spin label and arrow image from a layout, and nulls
 * those fields again on unbind.
 */
package com.zalvovik.screen.widget.wheel;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class FortuneWheelWidget_ViewBinding implements Unbinder {
    private FortuneWheelWidget target;

    public FortuneWheelWidget_ViewBinding(FortuneWheelWidget fortuneWheelWidget) {
        // The widget serves as its own search root, so the three ids must be among its
        // descendants.
        this(fortuneWheelWidget, fortuneWheelWidget);
    }

    public FortuneWheelWidget_ViewBinding(FortuneWheelWidget fortuneWheelWidget, View view) {
        this.target = fortuneWheelWidget;
        // The wheel field comes from the base_wheel id and must be a WheelWidget, or the lookup
        // throws.
        fortuneWheelWidget.wheel = Utils.findRequiredViewAsType(view, R.id.base_wheel, "field 'wheel'", WheelWidget.class);
        fortuneWheelWidget.tvSpin = Utils.findRequiredViewAsType(view, R.id.tvSpin, "field 'tvSpin'", AppCompatTextView.class);
        fortuneWheelWidget.ivArrow = Utils.findRequiredViewAsType(view, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    }

    @Override
    public void unbind() {
        FortuneWheelWidget fortuneWheelWidget = this.target;
        if (fortuneWheelWidget != null) {
            // Clearing target before the fields makes any later unbind throw instead of running
            // again.
            this.target = null;
            fortuneWheelWidget.wheel = null;
            fortuneWheelWidget.tvSpin = null;
            fortuneWheelWidget.ivArrow = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
