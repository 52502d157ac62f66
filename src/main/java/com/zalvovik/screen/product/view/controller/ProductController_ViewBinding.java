/*
 * Connects the views of a ProductController layout to the controller's fields and releases them.
 * The constructor stores the controller as target and fills 36 fields by id. Lookups given a class
 * cast the found view to it, while the plain lookups keep it as a View. The view passed in must
 * contain every listed id. unbind sets target and the same 36 fields back to null, and it works
 * once per binding: a second call throws.
 */
package com.zalvovik.screen.product.view.controller;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;
import com.zalvovik.screen.product.view.ProductAvailableOfflineBlockView;
import com.zalvovik.screen.product.view.ProductBuyerProtectionBlockView;
import com.zalvovik.screen.product.view.ProductCardToolbar;
import com.zalvovik.screen.product.view.ProductExpandableDescriptionBlockView;
import com.zalvovik.screen.product.view.ProductFooterView;
import com.zalvovik.screen.product.view.ProductHeaderBlockView;
import com.zalvovik.screen.product.view.ProductHighRatingBlockView;
import com.zalvovik.screen.product.view.ProductMoreInfoBlockView;
import com.zalvovik.screen.product.view.ProductShippingInfoBlockView;
import com.zalvovik.screen.product.view.merchant.MerchantInfoBlockView;
import com.zalvovik.screen.product.view.parallax.PullToZoomScrollViewEx;
import com.zalvovik.screen.product.view.reviews.ReviewsPreviewBlock;
import com.zalvovik.screen.product.view.trustdialog.ShoppingWithTrustWidget;
import com.zalvovik.screen.widget.DealOfTheHourView;
import com.zalvovik.screen.widget.ErrorView;
import com.zalvovik.screen.widget.colorpicker.ColorPickerView;
import com.zalvovik.screen.widget.productcount.ProductCountWidget;
import com.zalvovik.screen.widget.sizepicker.SizePickerView;
import com.zalvovik.screen.widget.sizepicker.sizechart.SizeChartWidget;

public final class ProductController_ViewBinding implements Unbinder {
    private ProductController target;

    /**
     * Neither argument is checked for null; a null view fails on the first lookup, and a null
     * controller fails on the first field write.
     */
    public ProductController_ViewBinding(ProductController productController, View view) {
        // target is set before any lookup because it is the only handle unbind later has on the
        // controller.
        this.target = productController;
        // Each findRequiredViewAsType call finds the id under the given view and casts it to the
        // class argument. It throws IllegalStateException, naming the quoted field, if the id is
        // missing or holds another type. A throw partway leaves the fields assigned above it set
        // on the controller.
        productController.dealOfHourView = Utils.findRequiredViewAsType(view, R.id.dealOfHourView, "field 'dealOfHourView'", DealOfTheHourView.class);
        productController.colorPickerView = Utils.findRequiredViewAsType(view, R.id.colorPickerView, "field 'colorPickerView'", ColorPickerView.class);
        productController.sizePickerView = Utils.findRequiredViewAsType(view, R.id.sizePickerView, "field 'sizePickerView'", SizePickerView.class);
        productController.merchantInfoView = Utils.findRequiredViewAsType(view, R.id.merchantInfo, "field 'merchantInfoView'", MerchantInfoBlockView.class);
        productController.reviewsPreviewBlock = Utils.findRequiredViewAsType(view, R.id.reviewsPreviewBlock, "field 'reviewsPreviewBlock'", ReviewsPreviewBlock.class);
        // Both product carousels are bound as plain RecyclerView instances; no adapter or layout
        // manager is attached here.
        productController.rvSimilarProducts = Utils.findRequiredViewAsType(view, R.id.rvSimilarProducts, "field 'rvSimilarProducts'", RecyclerView.class);
        productController.rvAlsoBoughtProducts = Utils.findRequiredViewAsType(view, R.id.rvAlsoBoughtProducts, "field 'rvAlsoBoughtProducts'", RecyclerView.class);
        // findRequiredView skips the cast and returns the view as a View, so each field filled
        // this way has to accept a plain View.
        productController.productContent = Utils.findRequiredView(view, R.id.productContent, "field 'productContent'");
        // Ids and field names need not match: discrete_packaging_layout fills llDescretePackaging,
        // and the snake-case divider ids fill camel-case fields.
        productController.llDescretePackaging = Utils.findRequiredView(view, R.id.discrete_packaging_layout, "field 'llDescretePackaging'");
        productController.vColorDivider = Utils.findRequiredView(view, R.id.color_divider, "field 'vColorDivider'");
        productController.vSizeDivider = Utils.findRequiredView(view, R.id.size_divider, "field 'vSizeDivider'");
        // contentLayout comes from the id content, and layout below comes from the id layout; both
        // are cast to ViewGroup.
        productController.contentLayout = Utils.findRequiredViewAsType(view, R.id.content, "field 'contentLayout'", ViewGroup.class);
        // The networkErrorView id is what backs errorView, so renaming either side means updating
        // this mapping.
        productController.errorView = Utils.findRequiredViewAsType(view, R.id.networkErrorView, "field 'errorView'", ErrorView.class);
        productController.loadingView = Utils.findRequiredView(view, R.id.loadingView, "field 'loadingView'");
        productController.vShadowOverContent = Utils.findRequiredView(view, R.id.vShadowOverContent, "field 'vShadowOverContent'");
        productController.productFooterView = Utils.findRequiredViewAsType(view, R.id.productFooterView, "field 'productFooterView'", ProductFooterView.class);
        // The scroll container must be the custom PullToZoomScrollViewEx type or a subclass of it;
        // a plain ScrollView under this id fails the cast and throws.
        productController.contentScrollView = Utils.findRequiredViewAsType(view, R.id.contentScrollView, "field 'contentScrollView'", PullToZoomScrollViewEx.class);
        productController.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", ProductCardToolbar.class);
        productController.layout = Utils.findRequiredViewAsType(view, R.id.layout, "field 'layout'", ViewGroup.class);
        productController.toolbarShadow = Utils.findRequiredView(view, R.id.toolbarShadow, "field 'toolbarShadow'");
        productController.productSkeleton = Utils.findRequiredView(view, R.id.productSkeleton, "field 'productSkeleton'");
        // The retry control is bound as a TextView, so a Button, or any other TextView subclass,
        // under this id passes the cast.
        productController.btnAddToCartErrorRetry = Utils.findRequiredViewAsType(view, R.id.btnAddToCartErrorRetry, "field 'btnAddToCartErrorRetry'", TextView.class);
        productController.addToCartErrorView = Utils.findRequiredView(view, R.id.addToCartErrorView, "field 'addToCartErrorView'");
        productController.shoppingWithTrustWidget = Utils.findRequiredViewAsType(view, R.id.shoppingWithTrustWidget, "field 'shoppingWithTrustWidget'", ShoppingWithTrustWidget.class);
        productController.sizeChartWidget = Utils.findRequiredViewAsType(view, R.id.sizeChartWidget, "field 'sizeChartWidget'", SizeChartWidget.class);
        productController.pbBottomProgress = Utils.findRequiredViewAsType(view, R.id.pbBottomProgress, "field 'pbBottomProgress'", ProgressBar.class);
        // The product blocks from header through description, plus offlineMoreInfo, are each cast
        // to their own custom view class, so the layout must use exactly those classes or
        // subclasses of them.
        productController.header = Utils.findRequiredViewAsType(view, R.id.header, "field 'header'", ProductHeaderBlockView.class);
        productController.shippingInfo = Utils.findRequiredViewAsType(view, R.id.shippingInfo, "field 'shippingInfo'", ProductShippingInfoBlockView.class);
        productController.availableOffline = Utils.findRequiredViewAsType(view, R.id.availableOffline, "field 'availableOffline'", ProductAvailableOfflineBlockView.class);
        productController.highRating = Utils.findRequiredViewAsType(view, R.id.highRating, "field 'highRating'", ProductHighRatingBlockView.class);
        productController.buyerProtection = Utils.findRequiredViewAsType(view, R.id.buyerProtection, "field 'buyerProtection'", ProductBuyerProtectionBlockView.class);
        productController.description = Utils.findRequiredViewAsType(view, R.id.description, "field 'description'", ProductExpandableDescriptionBlockView.class);
        // The two carousel headers are bound untyped and separately from their RecyclerViews bound
        // above.
        productController.tvSimilarProductsHeader = Utils.findRequiredView(view, R.id.tvSimilarProductsHeader, "field 'tvSimilarProductsHeader'");
        productController.tvAlsoBoughtProductsHeader = Utils.findRequiredView(view, R.id.tvAlsoBoughtProductsHeader, "field 'tvAlsoBoughtProductsHeader'");
        productController.productCountWidget = Utils.findRequiredViewAsType(view, R.id.productCountWidget, "field 'productCountWidget'", ProductCountWidget.class);
        productController.offlineMoreInfo = Utils.findRequiredViewAsType(view, R.id.offlineMoreInfo, "field 'offlineMoreInfo'", ProductMoreInfoBlockView.class);
    }

    @Override
    public void unbind() {
        // Reading target into a local lets the method clear the field before it touches the
        // controller.
        ProductController productController = this.target;
        if (productController != null) {
            // Nulling target first is what sends any repeat call to the throw below.
            this.target = null;
            // Every field the constructor filled is nulled here in the same order; a field added
            // to one list must also be added to the other, or the controller keeps a reference to
            // the old view.
            productController.dealOfHourView = null;
            productController.colorPickerView = null;
            productController.sizePickerView = null;
            productController.merchantInfoView = null;
            productController.reviewsPreviewBlock = null;
            productController.rvSimilarProducts = null;
            productController.rvAlsoBoughtProducts = null;
            productController.productContent = null;
            productController.llDescretePackaging = null;
            productController.vColorDivider = null;
            productController.vSizeDivider = null;
            productController.contentLayout = null;
            productController.errorView = null;
            productController.loadingView = null;
            productController.vShadowOverContent = null;
            productController.productFooterView = null;
            productController.contentScrollView = null;
            productController.toolbar = null;
            productController.layout = null;
            productController.toolbarShadow = null;
            productController.productSkeleton = null;
            productController.btnAddToCartErrorRetry = null;
            productController.addToCartErrorView = null;
            productController.shoppingWithTrustWidget = null;
            productController.sizeChartWidget = null;
            productController.pbBottomProgress = null;
            productController.header = null;
            productController.shippingInfo = null;
            productController.availableOffline = null;
            productController.highRating = null;
            productController.buyerProtection = null;
            productController.description = null;
            productController.tvSimilarProductsHeader = null;
            productController.tvAlsoBoughtProductsHeader = null;
            productController.productCountWidget = null;
            productController.offlineMoreInfo = null;
            return;
        }
        // Reached when target is already null, which happens on any unbind after the first.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
