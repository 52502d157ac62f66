/*
 * Fills a DualColorView's background and image fields from views found by ID and empties them
 * again on unbind(). All lookups happen once, in the constructor.
 */
package com.zalvovik.screen.widget.colorpicker.delegates.dual;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class DualColorView_ViewBinding implements Unbinder {
    private DualColorView target;

    public DualColorView_ViewBinding(DualColorView target) {
        this(target, target);
    }

    public DualColorView_ViewBinding(DualColorView target, View source) {
        this.target = target;

        // A missing ID, or a view with this ID that is not a FrameLayout, makes the lookup throw,
        // so binding fails at construction rather than later.
        target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", FrameLayout.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        DualColorView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target first makes any later unbind() call fail at the check above.
        this.target = null;

        target.background = null;
        target.imageView = null;
    }
}
