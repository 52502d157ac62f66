/*
 * Binds the time-left and title text views of a DealOfTheHourView and clears them on unbind.
 */
package com.zalvovik.screen.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class DealOfTheHourView_ViewBinding implements Unbinder {
    private DealOfTheHourView target;

    public DealOfTheHourView_ViewBinding(DealOfTheHourView dealOfTheHourView) {
        this(dealOfTheHourView, dealOfTheHourView);
    }

    public DealOfTheHourView_ViewBinding(DealOfTheHourView dealOfTheHourView, View view) {
        this.target = dealOfTheHourView;
        dealOfTheHourView.tvTimeLeft = Utils.findRequiredViewAsType(view, R.id.tvTimeLeft, "field 'tvTimeLeft'", TextView.class);
        // The field name and the layout id differ here: tvTitle is filled from R.id.tvDoHTitle.
        // Renaming either side must keep this pairing.
        dealOfTheHourView.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvDoHTitle, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        DealOfTheHourView dealOfTheHourView = this.target;
        if (dealOfTheHourView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target turns any repeated unbind into the IllegalStateException above.
        this.target = null;
        dealOfTheHourView.tvTimeLeft = null;
        dealOfTheHourView.tvTitle = null;
    }
}
