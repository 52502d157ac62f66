/*
 * Binds a ProfileItemView's icon, name, description and badge fields to views located by ID and
 * releases them on unbind(). Three IDs use a profile_item_ prefix while tvBadge matches its field
 * name; all four are required.
 */
package com.zalvovik.screen.widget.profileitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class ProfileItemView_ViewBinding implements Unbinder {
    private ProfileItemView target;

    public ProfileItemView_ViewBinding(ProfileItemView target) {
        this(target, target);
    }

    public ProfileItemView_ViewBinding(ProfileItemView target, View source) {
        this.target = target;

        // Every lookup here searches below source, which is the view itself when the one-argument
        // constructor is used.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.profile_item_icon, "field 'ivIcon'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.profile_item_name, "field 'tvName'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.profile_item_description, "field 'tvDescription'", TextView.class);
        target.tvBadge = Utils.findRequiredViewAsType(source, R.id.tvBadge, "field 'tvBadge'", TextView.class);
    }

    @Override
    public void unbind() {
        ProfileItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Once cleared, the fields stay null, so the view must not touch them after unbind().
        this.target = null;

        target.ivIcon = null;
        target.tvName = null;
        target.tvDescription = null;
        target.tvBadge = null;
    }
}
