/*
 * Connects a ReviewView's eight view fields, made up of two SimpleDraweeViews, an ImageView, a
 * RatingBar, three TextViews and a RecyclerView, to views found by ID, then nulls all eight on
 * unbind(). The binding exists only if every lookup in the constructor succeeds, and unbind() may
 * be called once.
 */
package com.zalvovik.screen.widget.review;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalvovik.R;

public final class ReviewView_ViewBinding implements Unbinder {
    private ReviewView target;

    public ReviewView_ViewBinding(ReviewView target) {
        this(target, target);
    }

    public ReviewView_ViewBinding(ReviewView target, View source) {
        this.target = target;

        // Both avatar and defaultAvatar are bound unconditionally, so the layout must contain both
        // IDs.
        target.avatar = Utils.findRequiredViewAsType(source, R.id.review_avatar, "field 'avatar'", SimpleDraweeView.class);
        target.defaultAvatar = Utils.findRequiredViewAsType(source, R.id.review_default_avatar, "field 'defaultAvatar'", ImageView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.review_name, "field 'tvName'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.review_date, "field 'tvDate'", TextView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.review_comment, "field 'tvComment'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.review_recycler, "field 'recycler'", RecyclerView.class);
        // The field is named ivFlag but bound to the review_user_country ID, so a missing ID
        // reports 'ivFlag' in its exception.
        target.ivFlag = Utils.findRequiredViewAsType(source, R.id.review_user_country, "field 'ivFlag'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
        ReviewView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the reference before the fields means a second unbind() fails at the check above
        // rather than running twice.
        this.target = null;

        target.avatar = null;
        target.defaultAvatar = null;
        target.ratingBar = null;
        target.tvName = null;
        target.tvDate = null;
        target.tvComment = null;
        target.recycler = null;
        target.ivFlag = null;
    }
}
