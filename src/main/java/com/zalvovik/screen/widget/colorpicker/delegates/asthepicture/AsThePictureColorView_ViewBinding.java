/*
 * Looks up the image view and background view of an AsThePictureColorView by resource ID and
 * stores them in its fields, then clears those fields on unbind(), which may be called at most
 * once per binding.
 */
package com.zalvovik.screen.widget.colorpicker.delegates.asthepicture;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalvovik.R;

public final class AsThePictureColorView_ViewBinding implements Unbinder {
    private AsThePictureColorView target;

    public AsThePictureColorView_ViewBinding(AsThePictureColorView target) {
        // Uses the target itself as the lookup root, so both IDs must exist inside the target's
        // own view hierarchy.
        this(target, target);
    }

    public AsThePictureColorView_ViewBinding(AsThePictureColorView target, View source) {
        this.target = target;

        target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdvImage, "field 'sdvImage'", SimpleDraweeView.class);
        target.background = Utils.findRequiredView(source, R.id.background, "field 'background'");
    }

    @Override
    public void unbind() {
        AsThePictureColorView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sdvImage = null;
        target.background = null;
    }
}
