/*
 * Wraps a TopMerchantsView so that each display command reaches the delegate only when the
 * inherited ValueStore reports that the argument stored under that command's key changed. Queries
 * go straight to the delegate. onDestroyView() tears down the delegate and then clears the store.
 */
package com.zalvovik.screen.main.topmerchant.presentation;

import com.zalvovik.screen.core.presenter.BasePresenter;
import com.zalvovik.screen.core.view.BaseView;
import com.zalvovik.store.ValueStore;

import java.util.List;

/**
 * Passes calls on to the wrapped view only when the stored values report a change.
 */
public final class TopMerchantsViewGuard extends ValueStore implements TopMerchantsView {

    private TopMerchantsView delegate;

    public TopMerchantsViewGuard(TopMerchantsView view) {
        this.delegate = view;
    }

    @Override
    public void showMerchants(List<TopMerchantViewData> merchants) {
        // The merchant list is stored with setObject, so whether a new list counts as a change is
        // decided by ValueStore's comparison, not by this class.
        if (setObject("replaceMerchants_merchants", merchants)) {
            delegate.showMerchants(merchants);
        }
    }

    @Override
    public void showLoadingMore(boolean isRefreshing) {
        if (setBoolean("setRefreshingVisible_isRefreshing", isRefreshing)) {
            delegate.showLoadingMore(isRefreshing);
        }
    }

    @Override
    public void showRefreshing(boolean isEnabled) {
        if (setBoolean("setRefreshingEnabled_isEnabled", isEnabled)) {
            delegate.showRefreshing(isEnabled);
        }
    }

    @Override
    public void showRetryButton(boolean isVisible) {
        // Key strings are only labels and need not match the method name. This one is used by
        // showRetryButton alone, and every method here has its own key, so one setter's stored
        // value never suppresses another setter's call.
        if (setBoolean("setSpinnerVisible_isVisible", isVisible)) {
            delegate.showRetryButton(isVisible);
        }
    }

    @Override
    public void showErrorState(boolean isVisible) {
        if (setBoolean("setRetryButtonVisible_isVisible", isVisible)) {
            delegate.showErrorState(isVisible);
        }
    }

    @Override
    public void setRefreshingEnabled(boolean isVisible) {
        if (setBoolean("setErrorStateVisible_isVisible", isVisible)) {
            delegate.setRefreshingEnabled(isVisible);
        }
    }

    @Override
    public void showLoading(boolean isVisible) {
        if (setBoolean("setFullscreenSpinnerVisible_isVisible", isVisible)) {
            delegate.showLoading(isVisible);
        }
    }

    @Override
    public BasePresenter<?> getPresenter() {
        return delegate.getPresenter();
    }

    @Override
    public boolean isViewBinded() {
        return delegate.isViewBinded();
    }

    @Override
    public void onDestroyView() {
        delegate.onDestroyView();
        clear();
    }
}
