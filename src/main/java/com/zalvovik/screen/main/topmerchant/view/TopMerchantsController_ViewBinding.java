/*
 * Binds the list screen's recycler, progress bar, refresh container and error view from a source
 * view into controller fields, and nulls them on unbind. All binding happens once in the
 * constructor, and unbind may be called only once.
 */
package com.zalvovik.screen.main.topmerchant.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;
import com.zalvovik.screen.widget.ErrorView;

public final class TopMerchantsController_ViewBinding implements Unbinder {
    private TopMerchantsController target;

    public TopMerchantsController_ViewBinding(TopMerchantsController target, View source) {
        this.target = target;

        // All four lookups are required: a missing id or a view of another class throws during
        // construction, and any fields assigned before the failing lookup stay set.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
        target.networkErrorView = Utils.findRequiredViewAsType(source, R.id.networkErrorView, "field 'networkErrorView'", ErrorView.class);
    }

    @Override
    public void unbind() {
        TopMerchantsController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the views are, so the null check above rejects any later
        // call to unbind.
        this.target = null;

        target.recyclerView = null;
        target.progressBar = null;
        target.swipeContainer = null;
        target.networkErrorView = null;
    }
}
