/*
 * Binds a FilterController's view fields to children of an inflated layout and later clears them.
 * The constructor looks up each field by resource id within the given source view and stores it on
 * the target; unbind drops every one of those references and the target itself. Calls must go
 * constructor first, then at most one unbind, since a second unbind finds no target and throws.
 */
package com.zalvovik.screen.filter.filters.view;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;
import com.zalvovik.screen.filter.filters.view.widget.FilterCheckboxView;
import com.zalvovik.screen.filter.filters.view.widget.FilterCheckboxWithRatingView;
import com.zalvovik.screen.filter.filters.view.widget.FilterPriceView;
import com.zalvovik.screen.filter.filters.view.widget.FilterValuePreviewView;

public final class FilterController_ViewBinding implements Unbinder {
    private FilterController target;

    /**
     * Each lookup fails with an exception naming the field, such as field 'toolbar', if the id is
     * absent from source or the found view is not of the stated class, so a layout missing any of
     * these twelve children cannot be bound.
     */
    public FilterController_ViewBinding(FilterController target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbarFilter, "field 'toolbar'", Toolbar.class);
        target.categoryPreview = Utils.findRequiredViewAsType(source, R.id.categoryPreview, "field 'categoryPreview'", FilterValuePreviewView.class);
        target.colorPreview = Utils.findRequiredViewAsType(source,
            R.id.colorPreview, "field 'colorPreview'", FilterValuePreviewView.class);
        target.btnApply = Utils.findRequiredViewAsType(source, R.id.btnApply, "field 'btnApply'", Button.class);
        target.priceView = Utils.findRequiredViewAsType(source, R.id.priceView, "field 'priceView'", FilterPriceView.class);
        target.cvFreeShippingView = Utils.findRequiredViewAsType(source,
            R.id.freeShippingView, "field 'cvFreeShippingView'", FilterCheckboxView.class);
        // Several fields share the FilterCheckboxView class and differ only by resource id, so
        // swapping ids here swaps which checkbox row each field refers to.
        target.cvBestSellerView = Utils.findRequiredViewAsType(source,
            R.id.bestSellerView, "field 'cvBestSellerView'", FilterCheckboxView.class);
        target.goldView = Utils.findRequiredViewAsType(source, R.id.goldView, "field 'goldView'", FilterCheckboxView.class);
        target.silverView = Utils.findRequiredViewAsType(source, R.id.silverView, "field 'silverView'", FilterCheckboxView.class);
        target.newProductView = Utils.findRequiredViewAsType(source, R.id.newProductView, "field 'newProductView'", FilterCheckboxView.class);
        target.cvSellerRatingView = Utils.findRequiredViewAsType(source,
            R.id.sellerRatingView, "field 'cvSellerRatingView'", FilterCheckboxWithRatingView.class);
        target.cvProductRatingView = Utils.findRequiredViewAsType(source,
            R.id.productRatingView, "field 'cvProductRatingView'", FilterCheckboxWithRatingView.class);
    }

    @Override
    public void unbind() {
        FilterController target = this.target;
        // A null target marks bindings already released; checking it first makes a repeated unbind
        // fail with a clear message.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the stored target before clearing fields means this binder no longer holds the
        // controller, and any later unbind hits the check above.
        this.target = null;

        // Nulling each field lets the controller release its references to the bound views;
        // controller code reading these fields afterwards will see null.
        target.toolbar = null;
        target.categoryPreview = null;
        target.colorPreview = null;
        target.btnApply = null;
        target.priceView = null;
        target.cvFreeShippingView = null;
        target.cvBestSellerView = null;
        target.goldView = null;
        target.silverView = null;
        target.newProductView = null;
        target.cvSellerRatingView = null;
        target.cvProductRatingView = null;
    }
}
