/*
 * Binds four child views of an ApplyButton to its fields, and clears them on unbind. The
 * one-argument constructor uses the button itself as the root to search, so the children must sit
 * inside the button's own hierarchy. The two-argument form lets a caller pass another root.
 */
package com.zalvovik.screen.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class ApplyButton_ViewBinding implements Unbinder {
    private ApplyButton target;

    public ApplyButton_ViewBinding(ApplyButton applyButton) {
        this(applyButton, applyButton);
    }

    public ApplyButton_ViewBinding(ApplyButton applyButton, View view) {
        this.target = applyButton;
        applyButton.vgApplyLayout = Utils.findRequiredViewAsType(view, R.id.vgApplyLayout, "field 'vgApplyLayout'", ViewGroup.class);
        applyButton.pbVoucherIsAppling = Utils.findRequiredViewAsType(view, R.id.pbVoucherIsAppling, "field 'pbVoucherIsAppling'", ProgressBar.class);
        applyButton.ivVoucherApplied = Utils.findRequiredViewAsType(view, R.id.ivVoucherApplied, "field 'ivVoucherApplied'", ImageView.class);
        applyButton.tvVoucherApply = Utils.findRequiredViewAsType(view, R.id.tvVoucherApply, "field 'tvVoucherApply'", TextView.class);
    }

    @Override
    public void unbind() {
        ApplyButton applyButton = this.target;
        // The target field doubles as the bound-or-not flag. A second unbind finds it already null
        // and throws, so each binding can be cleared only once.
        if (applyButton == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        applyButton.vgApplyLayout = null;
        applyButton.pbVoucherIsAppling = null;
        applyButton.ivVoucherApplied = null;
        applyButton.tvVoucherApply = null;
    }
}
