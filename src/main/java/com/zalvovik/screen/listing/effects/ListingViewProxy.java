/*
 * Wraps a ListingView and drops repeated render calls. Each setter records its argument in the
 * inherited ValueStore under its own key and forwards to the wrapped view only when the store
 * reports a change. showItems stores four values and forwards all of them if any one changed.
 * getPresenter and isViewBinded pass straight through, and onDestroyView forwards and then empties
 * the store.
 */
package com.zalvovik.screen.listing.effects;

import com.zalvovik.screen.core.presenter.BasePresenter;
import com.zalvovik.screen.core.banner.model.BannerUiModel;
import com.zalvovik.screen.core.feed.ProductItem;
import com.zalvovik.screen.core.view.BaseView;
import com.zalvovik.screen.widget.filter.ChipsModel;
import com.zalvovik.screen.widget.filter.SortType;
import com.zalvovik.store.ValueStore;

import java.util.List;

import kotlin.Pair;

/** Forwards a call to the wrapped view only when one of its stored arguments changed. */
public final class ListingViewProxy extends ValueStore implements ListingView {

    /**
     * Assigned once in the constructor and never checked for null, so a null view fails on the
     * first call that reaches it.
     */
    private ListingView delegate;

    public ListingViewProxy(ListingView view) {
        this.delegate = view;
    }

    @Override
    public void setLoading(boolean isVisible) {
        // Each key must belong to one argument only; if two setters shared a key, a call to one
        // could be suppressed because the other had already stored the same value.
        if (setBoolean("setFullscreenLoadingVisibility_isVisible", isVisible)) {
            delegate.setLoading(isVisible);
        }
    }

    @Override
    public void setErrorVisible(boolean isVisible) {
        if (setBoolean("setFullscreenErrorVisibility_isVisible", isVisible)) {
            delegate.setErrorVisible(isVisible);
        }
    }

    @Override
    public void setRefreshingVisible(boolean isVisible) {
        if (setBoolean("setIsRefreshingVisible_isVisible", isVisible)) {
            delegate.setRefreshingVisible(isVisible);
        }
    }

    @Override
    public void showTitle(String title) {
        if (setObjectByEquals("setTitle_categoryTitle", title)) {
            delegate.showTitle(title);
        }
    }

    @Override
    public void setEmptyResultVisible(boolean isVisible) {
        if (setBoolean("setEmptyResultVisibility_isVisible", isVisible)) {
            delegate.setEmptyResultVisible(isVisible);
        }
    }

    @Override
    public void setSortType(SortType sortType) {
        if (setObject("setSortType_sortType", sortType)) {
            delegate.setSortType(sortType);
        }
    }

    @Override
    public void showChips(List<? extends ChipsModel> chips) {
        if (setObject("setChips_chips", chips)) {
            delegate.showChips(chips);
        }
    }

    @Override
    public void setBackgroundColor(String color) {
        if (setObjectByEquals("setBackgroundColor_color", color)) {
            delegate.setBackgroundColor(color);
        }
    }

    @Override
    public void setSearchExpanded(boolean isExpanded) {
        if (setBoolean("setSearchExpanded_isExpanded", isExpanded)) {
            delegate.setSearchExpanded(isExpanded);
        }
    }

    @Override
    public void showItems(List<ProductItem> feeds, List<? extends Pair<? extends BannerUiModel, Integer>> banners, boolean hasSpinner, boolean hasRetryButton) {
        // All four values are stored before the test, so each key always holds the latest value.
        // If only the feeds changed, an inline || chain would stop after the first true and skip
        // storing banners, spinner and retry.
        boolean feedsChanged = setObject("replaceItems_feeds", feeds);
        boolean bannersChanged = setObject("replaceItems_banners", banners);
        boolean spinnerChanged = setBoolean("replaceItems_hasSpinner", hasSpinner);
        boolean retryChanged = setBoolean("replaceItems_hasRetryButton", hasRetryButton);
        if (feedsChanged || bannersChanged || spinnerChanged || retryChanged)
            this.delegate.showItems(feeds, banners, hasSpinner, hasRetryButton);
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
        // Clearing the store after forwarding means the next call to each setter is forwarded
        // whatever its argument, so the wrapped view receives its full state again.
        this.clear();
    }
}
