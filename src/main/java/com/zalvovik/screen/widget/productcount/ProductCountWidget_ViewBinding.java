/*
 * Populates a ProductCountWidget's seven view fields (three ImageViews, a SquareSimpleDraweeView,
 * an AddToCartButton and two TextViews) from views found by resource ID, and nulls the same seven
 * on unbind(). Every lookup is required and typed, so construction throws on any missing ID or
 * mismatched view class.
 */
package com.zalvovik.screen.widget.productcount;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;
import com.zalvovik.screen.product.view.footer.AddToCartButton;
import com.zalvovik.screen.widget.SquareSimpleDraweeView;

public final class ProductCountWidget_ViewBinding implements Unbinder {
    private ProductCountWidget target;

    public ProductCountWidget_ViewBinding(ProductCountWidget target) {
        this(target, target);
    }

    public ProductCountWidget_ViewBinding(ProductCountWidget target, View source) {
        // The target is stored before the lookups; if one throws, fields assigned before it keep
        // their views, but no binding object is returned that could later unbind them.
        this.target = target;

        target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
        target.tvItemCountRemove = Utils.findRequiredViewAsType(source, R.id.tvItemCountRemove, "field 'tvItemCountRemove'", ImageView.class);
        target.tvItemCountAdd = Utils.findRequiredViewAsType(source, R.id.tvItemCountAdd, "field 'tvItemCountAdd'", ImageView.class);
        target.ivProductImage = Utils
                .findRequiredViewAsType(source, R.id.ivProductImage, "field 'ivProductImage'", SquareSimpleDraweeView.class);
        target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tvSelect, "field 'tvSelect'", AddToCartButton.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
        target.tvItemCountValue = Utils.findRequiredViewAsType(source, R.id.tvItemCountValue, "field 'tvItemCountValue'", TextView.class);
    }

    @Override
    public void unbind() {
        ProductCountWidget target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields ensures a second unbind() throws at the check above
        // instead of repeating the clear.
        this.target = null;

        target.ivClose = null;
        target.tvItemCountRemove = null;
        target.tvItemCountAdd = null;
        target.ivProductImage = null;
        target.tvSelect = null;
        target.tvTotal = null;
        target.tvItemCountValue = null;
    }
}
