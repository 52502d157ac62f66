/*
 * Connects a SingleColorView's background and image fields to views found by ID in its layout and
 * releases them on unbind().
 */
package com.zalvovik.screen.widget.colorpicker.delegates.single;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class SingleColorView_ViewBinding implements Unbinder {
    private SingleColorView target;

    public SingleColorView_ViewBinding(SingleColorView target) {
        this(target, target);
    }

    public SingleColorView_ViewBinding(SingleColorView target, View source) {
        this.target = target;

        // Unlike the image view, background is taken as a plain View, so any view type with this
        // ID is accepted.
        target.background = Utils.findRequiredView(source, R.id.background, "field 'background'");
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        SingleColorView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored target before nulling the fields marks this binding as spent.
        this.target = null;

        target.background = null;
        target.imageView = null;
    }
}
