/*
 * Binds the merchant screen's toolbar, lists, status views, header text views, search shadow and
 * filter widget from a source view into controller fields, and nulls the same fields on unbind.
 * The constructor does every lookup at once. Unbind may be called at most once, because it throws
 * once the target is gone. A field added to the controller must be set here and cleared in unbind
 * to keep the two lists matched.
 */
package com.zalvovik.screen.merchant.view;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;
import com.zalvovik.screen.widget.ErrorView;
import com.zalvovik.screen.widget.filter.FilterWidget;

public final class MerchantController_ViewBinding implements Unbinder {
    /**
     * Holds the controller until unbind and is null afterwards, which is how a repeated unbind is
     * detected.
     */
    private MerchantController target;

    public MerchantController_ViewBinding(MerchantController target, View source) {
        this.target = target;

        // Every lookup is required and typed, so a missing id or a view of a different class
        // throws during construction. Fields bound before the failing lookup stay set.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
        target.networkErrorView = Utils.findRequiredViewAsType(source, R.id.networkErrorView, "field 'networkErrorView'", ErrorView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", CoordinatorLayout.class);
        target.tvMerchantLogo = Utils.findRequiredViewAsType(source, R.id.tvMerchantLogo, "field 'tvMerchantLogo'", TextView.class);
        target.tvRating = Utils.findRequiredViewAsType(source, R.id.tvRating, "field 'tvRating'", TextView.class);
        target.tvOrders = Utils.findRequiredViewAsType(source, R.id.tvOrders, "field 'tvOrders'", TextView.class);
        target.tvProducts = Utils.findRequiredViewAsType(source, R.id.tvProducts, "field 'tvProducts'", TextView.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.tvToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarSubtitle, "field 'tvToolbarSubtitle'", TextView.class);
        target.tvCertifiedByFm = Utils.findRequiredViewAsType(source, R.id.tvCertifiedByFm, "field 'tvCertifiedByFm'", TextView.class);
        target.tvBestSeller = Utils.findRequiredViewAsType(source, R.id.tvBestSeller, "field 'tvBestSeller'", TextView.class);
        target.rvSuggestions = Utils.findRequiredViewAsType(source, R.id.rvSuggestions, "field 'rvSuggestions'", RecyclerView.class);
        // This is the only untyped lookup here: the shadow is kept as a plain View, so any view
        // class with this id is accepted. The id is spelled search_shadow while the field is
        // vSearchShadow.
        target.vSearchShadow = Utils.findRequiredView(source, R.id.search_shadow, "field 'vSearchShadow'");
        target.filtersLayout = Utils.findRequiredViewAsType(source, R.id.filtersLayout, "field 'filtersLayout'", FilterWidget.class);
    }

    @Override
    public void unbind() {
        MerchantController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field before touching the views makes any later unbind call fail the check
        // above.
        this.target = null;

        // Each field bound in the constructor is nulled here in the same order, dropping the
        // controller's references to views of the unbound layout.
        target.toolbar = null;
        target.recyclerView = null;
        target.progressBar = null;
        target.swipeContainer = null;
        target.networkErrorView = null;
        target.root = null;
        target.tvMerchantLogo = null;
        target.tvRating = null;
        target.tvOrders = null;
        target.tvProducts = null;
        target.tvToolbarTitle = null;
        target.tvToolbarSubtitle = null;
        target.tvCertifiedByFm = null;
        target.tvBestSeller = null;
        target.rvSuggestions = null;
        target.vSearchShadow = null;
        target.filtersLayout = null;
    }
}
