/*
 * Wraps a WheelView and suppresses repeated updates. Each setter records its arguments in the
 * inherited ValueStore under its own key, and calls the wrapped view only when the store reports a
 * change. getPresenter, isViewBinded and onDestroyView always go straight through. Every method
 * uses a distinct key, so no two setters shadow each other's stored values.
 */
package com.zalvovik.screen.wheel.view.controller;

import java.util.List;

import com.zalvovik.domain.model.wheel.GameItem;
import com.zalvovik.screen.core.feed.ProductItem;
import com.zalvovik.screen.core.presenter.BasePresenter;
import com.zalvovik.screen.core.view.BaseView;
import com.zalvovik.store.ValueStore;

// Forwards each view call only when one of its values differs from the last stored one.
public final class WheelControllerChangeFilter extends ValueStore implements WheelView {
    /**
     * The wrapped view, which receives every call that passes the filter.
     */
    private WheelView view;

    public WheelControllerChangeFilter(WheelView view) {
        this.view = view;
    }

    @Override
    public void setWheelLayoutState(boolean show, boolean isActive) {
        // Both values are stored before the test, rather than chained with ||, so isActive is
        // recorded even when show already changed. Otherwise the stored isActive would lag behind
        // what the view was last given.
        boolean showWheelChanged = setBoolean("showWheel_show", show);
        boolean isActiveChanged = setBoolean("showWheel_isActive", isActive);

        if (showWheelChanged || isActiveChanged) {
            view.setWheelLayoutState(show, isActive);
        }
    }

    @Override
    public void setLoaderVisible(boolean show) {
        if (setBoolean("showLoader_show", show)) {
            view.setLoaderVisible(show);
        }
    }

    @Override
    public void setSpinButtonClickable(boolean isEnable) {
        if (setBoolean("enableButton_isEnable", isEnable)) {
            view.setSpinButtonClickable(isEnable);
        }
    }

    @Override
    public void showFeeds(List<ProductItem> feeds, boolean showSpinner, boolean showRetry) {
        // All three values are stored first, then one combined check forwards the whole call, e.g.
        // only showRetry flipping from false to true still resends feeds and showSpinner.
        boolean feedsChanged = setObject("setItems_feeds", feeds);
        boolean spinnerChanged = setBoolean("setItems_hasSpinner", showSpinner);
        boolean retryChanged = setBoolean("setItems_hasRetry", showRetry);

        if (feedsChanged || spinnerChanged || retryChanged) {
            view.showFeeds(feeds, showSpinner, showRetry);
        }
    }

    @Override
    public void startSpinAnimation(boolean startAnimation) {
        // A repeated call with the same startAnimation value is dropped, so a new spin with that
        // value never reaches the view.
        if (setBoolean("startSpin_start", startAnimation)) {
            view.startSpinAnimation(startAnimation);
        }
    }

    @Override
    public void showProductsNumber(int number) {
        // Only a differing count is passed on, e.g. 5 then 5 forwards once, and 5 then 6 forwards
        // twice.
        if (setInt("setQuantity_capacity", number)) {
            view.showProductsNumber(number);
        }
    }

    @Override
    public void stopAtPosition(int position) {
        // A second stop at the same position, e.g. 3 then 3, is dropped unless another position
        // was stored in between.
        if (setInt("stopOnPosition_pos", position)) {
            view.stopAtPosition(position);
        }
    }

    @Override
    public void showFeedTimer(long secondsLeft) {
        // Ticks with an unchanged count are skipped, e.g. 59, 59, 58 reaches the view as 59, 58.
        if (setLong("setTimer_secsLeft", secondsLeft)) {
            view.showFeedTimer(secondsLeft);
        }
    }

    @Override
    public void setDisclaimerUrgent(boolean disclaimerIsNormal) {
        if (setBoolean("setDisclaimer_disclaimerIsNormal", disclaimerIsNormal)) {
            view.setDisclaimerUrgent(disclaimerIsNormal);
        }
    }

    @Override
    public void setFeedsVisible(boolean show) {
        if (setBoolean("showList_show", show)) {
            view.setFeedsVisible(show);
        }
    }

    @Override
    public BasePresenter<BaseView> getPresenter() {
        // Not filtered, and the wrapped view's presenter is returned through a raw cast to
        // BasePresenter.
        return (BasePresenter) view.getPresenter();
    }

    @Override
    public boolean isViewBinded() {
        return view.isViewBinded();
    }

    @Override
    public void onDestroyView() {
        // Destroy is always forwarded, and the store's clear() runs only after the wrapped view
        // has handled it.
        view.onDestroyView();
        this.clear();
    }

    @Override
    public void setFeedLayoutVisible(boolean show) {
        if (setBoolean("showFeed_show", show)) {
            view.setFeedLayoutVisible(show);
        }
    }

    @Override
    public void setNetworkErrorVisible(boolean isVisible) {
        if (setBoolean("showFullscreenError_isVisible", isVisible)) {
            view.setNetworkErrorVisible(isVisible);
        }
    }

    @Override
    public void setPlayNowBlocked(boolean isBlocked) {
        // Uses its own key, separate from setPlayNowLoading's, so blocked and loading states don't
        // suppress each other.
        if (setBoolean("setPlayLoading_playNowLoading", isBlocked)) {
            view.setPlayNowBlocked(isBlocked);
        }
    }

    @Override
    public void setPlayNowLoading(boolean isLoading) {
        if (setBoolean("setPlayNowLoading_isLoading", isLoading)) {
            view.setPlayNowLoading(isLoading);
        }
    }

    @Override
    public void setCongratsVisible(boolean show) {
        if (setBoolean("showCongratulations_show", show)) {
            view.setCongratsVisible(show);
        }
    }

    @Override
    public void showGame(GameItem item) {
        // The same game item passed twice in a row reaches the view only once.
        if (setObject("setWheel_game", item)) {
            view.showGame(item);
        }
    }
}
