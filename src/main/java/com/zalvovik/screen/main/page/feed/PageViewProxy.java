/*
 * Sits between a presenter and a FeedPageView. It remembers the last value sent to each setter
 * under a string key in the inherited ValueStore and passes the call on only when the store
 * reports a change. showPage is treated as one call: all six arguments are stored, and they are
 * forwarded together if any of them differs. getPresenter and isViewBinded read through to the
 * wrapped view, and onDestroyView forwards first and then calls the store's clear.
 */
package com.zalvovik.screen.main.page.feed;

import com.zalvovik.store.ValueStore;
import com.zalvovik.screen.core.presenter.BasePresenter;
import com.zalvovik.screen.core.banner.model.BannerUiModel;
import com.zalvovik.screen.core.banner.model.LootboxFeedUiModel;
import com.zalvovik.screen.core.feed.ProductItem;
import com.zalvovik.screen.core.view.BaseView;

import java.util.List;

import kotlin.Pair;

/**
 * Forwards each call other than showMessage to the delegate view only when the stored value for
 * that call has changed.
 */
public final class PageViewProxy extends ValueStore implements FeedPageView {
    private FeedPageView delegate;

    public PageViewProxy(FeedPageView feedPageView) {
        this.delegate = feedPageView;
    }

    @Override
    public void scrollToPosition(int position) {
        // Each key must be unique to its method and argument, or one method's stored value would
        // suppress the other's calls.
        final boolean changed = setInt("scrollToPosition_position", position);
        if (changed) delegate.scrollToPosition(position);
    }

    @Override
    public void showPage(List<ProductItem> products, List<? extends Pair<? extends BannerUiModel, Integer>> banners, LootboxFeedUiModel lootboxFeedUiModel, boolean addStoreButton, boolean addRetryButton, String storeButton) {
        // Every set call runs before the check, so all six arguments are recorded even when an
        // earlier one already changed. Putting them inline in the if with || would short-circuit
        // and skip storing the rest.
        final boolean productsChanged = setObject("replaceItems_products", products);
        final boolean bannersChanged = setObject("replaceItems_banners", banners);
        final boolean lootboxChanged = setObject("replaceItems_lootbox", lootboxFeedUiModel);
        final boolean spinnerChanged = setBoolean("replaceItems_hasSpinner", addStoreButton);
        final boolean retryButtonChanged = setBoolean("replaceItems_hasRetryButton", addRetryButton);
        // Only the button title goes through setObjectByEquals. The lists and the lootbox model
        // use setObject.
        final boolean storeButtonChanged = setObjectByEquals("replaceItems_storeButtonTitle", storeButton);
        // For example, if showPage is called twice with identical arguments except addRetryButton
        // going from false to true, only the second call is forwarded, and it carries all six
        // values.
        if (productsChanged || bannersChanged || lootboxChanged || spinnerChanged || retryButtonChanged || storeButtonChanged) {
            delegate.showPage(products, banners, lootboxFeedUiModel, addStoreButton, addRetryButton, storeButton);
        }
    }

    @Override
    public void setRefreshingVisible(boolean isVisible) {
        final boolean changed = setBoolean("setRefreshingVisible_isVisible", isVisible);
        if (changed) delegate.setRefreshingVisible(isVisible);
    }

    @Override
    public void setRefreshingEnabled(boolean isEnabled) {
        final boolean changed = setBoolean("setRefreshingEnabled_isEnabled", isEnabled);
        if (changed) delegate.setRefreshingEnabled(isEnabled);

    }

    @Override
    public void setErrorVisible(boolean isVisible) {
        final boolean changed = setBoolean("setErrorStateVisible_isVisible", isVisible);
        if (changed) delegate.setErrorVisible(isVisible);
    }

    @Override
    public void setProgressVisible(boolean isVisible) {
        final boolean changed = setBoolean("setFullScreenSpinnerVisible_isVisible", isVisible);
        if (changed) delegate.setProgressVisible(isVisible);
    }

    @Override
    public void setListVisible(boolean visible) {
        final boolean changed = setBoolean("setListVisible_visible", visible);
        if (changed) delegate.setListVisible(visible);
    }

    @Override
    public void showMessage(String message) {
        // Every message is forwarded, even one equal to the last, since a repeated message is a
        // new notice.
        delegate.showMessage(message);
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
        // The store is cleared after the delegate's onDestroyView has run.
        clear();
    }

}
