/*
 * Looks up a product row's child views inside a source view and stores them in the holder's
 * fields, then nulls those fields again on unbind. The constructor must run first, and unbind may
 * run only once, because a second call finds the target already cleared and throws.
 */
package com.zalvovik.screen.main.topmerchant.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalvovik.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class TopMerchantViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the binding as spent.
     */
    private TopMerchantViewHolder target;

    public TopMerchantViewHolder_ViewBinding(TopMerchantViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not of the requested
        // class, so a layout change fails here rather than later.
        target.ivMerchantImage = Utils.findRequiredViewAsType(source, R.id.ivMerchantImage, "field 'ivMerchantImage'", SimpleDraweeView.class);
        target.tvMerchantLogo = Utils.findRequiredViewAsType(source, R.id.tvMerchantLogo, "field 'tvMerchantLogo'", TextView.class);
        target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tvMerchantName, "field 'tvMerchantName'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", MaterialRatingBar.class);
        // The layout id is spelled ivWishlist while the field is ivWishList, so renaming either
        // one means updating this line.
        target.ivWishList = Utils.findRequiredViewAsType(source, R.id.ivWishlist, "field 'ivWishList'", ImageView.class);
    }

    @Override
    public void unbind() {
        TopMerchantViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivMerchantImage = null;
        target.tvMerchantLogo = null;
        target.tvMerchantName = null;
        target.ratingBar = null;
        target.ivWishList = null;
    }
}
