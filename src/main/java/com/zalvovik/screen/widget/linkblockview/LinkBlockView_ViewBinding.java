/*
 * Assigns a LinkBlockView's container, title text and icon fields from views found by ID and nulls
 * them on unbind(). After unbind() the binding is spent: its target reference is gone and calling
 * unbind() again throws.
 */
package com.zalvovik.screen.widget.linkblockview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class LinkBlockView_ViewBinding implements Unbinder {
    private LinkBlockView target;

    public LinkBlockView_ViewBinding(LinkBlockView target) {
        this(target, target);
    }

    public LinkBlockView_ViewBinding(LinkBlockView target, View source) {
        this.target = target;

        // The container only has to be some ViewGroup, so its concrete layout class can change
        // without touching this lookup.
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        LinkBlockView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
        target.tvTitle = null;
        target.ivIcon = null;
    }
}
