/*
 * Binds the title and time text views of a SpecialWorkTimeView, searched under a root view, and
 * nulls them again on unbind.
 */
package com.zalvovik.screen.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class SpecialWorkTimeView_ViewBinding implements Unbinder {
    private SpecialWorkTimeView target;

    /**
     * Uses the view itself as the search root, so both ids must be found within its own hierarchy.
     */
    public SpecialWorkTimeView_ViewBinding(SpecialWorkTimeView specialWorkTimeView) {
        this(specialWorkTimeView, specialWorkTimeView);
    }

    public SpecialWorkTimeView_ViewBinding(SpecialWorkTimeView specialWorkTimeView, View view) {
        this.target = specialWorkTimeView;
        specialWorkTimeView.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        specialWorkTimeView.tvTime = Utils.findRequiredViewAsType(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    }

    @Override
    public void unbind() {
        SpecialWorkTimeView specialWorkTimeView = this.target;
        // target is the only record of whether the bindings are live, so a repeat unbind throws.
        if (specialWorkTimeView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        specialWorkTimeView.tvTitle = null;
        specialWorkTimeView.tvTime = null;
    }
}
