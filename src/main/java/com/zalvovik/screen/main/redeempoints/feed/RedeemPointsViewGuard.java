/*
 * Wraps a RedeemPointsView and filters repeated UI commands. Each setter records its argument
 * under its own key in the inherited ValueStore and forwards the call to the delegate only when
 * the store reports a change. getPresenter() and isViewBinded() pass straight through.
 * onDestroyView() tears down the delegate before clearing the store.
 */
package com.zalvovik.screen.main.redeempoints.feed;

import com.zalvovik.screen.core.presenter.BasePresenter;
import com.zalvovik.screen.core.loyalty.balance.model.LoyaltyBalanceUiModel;
import com.zalvovik.screen.core.loyalty.product.model.LoyaltyProductUiModel;
import com.zalvovik.screen.core.view.BaseView;
import com.zalvovik.store.ValueStore;

import java.util.List;

/**
 * Passes calls on to the wrapped view only when the stored values report a change.
 */
public final class RedeemPointsViewGuard extends ValueStore implements RedeemPointsView {

    private RedeemPointsView delegate;

    public RedeemPointsViewGuard(RedeemPointsView view) {
        this.delegate = view;
    }

    @Override
    public void renderItems(List<LoyaltyProductUiModel> items, boolean hasSpinner, boolean hasRetryButton, LoyaltyBalanceUiModel balance, boolean isAuthorized, int registerPoints) {
        // All six set calls run before the decision, without short-circuiting, so every argument
        // is stored even after an earlier one has already reported a change. Stopping at the first
        // change would leave later keys holding old values.
        boolean renderRequired = false;
        if (setObject("replaceItems_items", items)) renderRequired = true;
        if (setBoolean("replaceItems_hasSpinner", hasSpinner)) renderRequired = true;
        if (setBoolean("replaceItems_hasRetryButton", hasRetryButton)) renderRequired = true;
        if (setObject("replaceItems_balance", balance)) renderRequired = true;
        if (setBoolean("replaceItems_isAuthorized", isAuthorized)) renderRequired = true;
        if (setInt("replaceItems_registerPoints", registerPoints)) renderRequired = true;
        // One changed value forwards the whole argument list. If only hasSpinner goes from false
        // to true, the delegate still receives items, balance and the other arguments again.
        if (renderRequired)
            delegate.renderItems(items, hasSpinner, hasRetryButton, balance, isAuthorized, registerPoints);
    }

    @Override
    public void setRefreshing(boolean isVisible) {
        // This key is used by this method alone, so a value stored by another setter cannot
        // suppress this call.
        if (setBoolean("setRefreshingVisible_isVisible", isVisible))
            delegate.setRefreshing(isVisible);
    }

    @Override
    public void setSwipeEnabled(boolean isEnabled) {
        if (setBoolean("setRefreshingEnabled_isEnabled", isEnabled))
            delegate.setSwipeEnabled(isEnabled);
    }

    @Override
    public void setErrorVisible(boolean isVisible) {
        if (setBoolean("setErrorStateVisible_isVisible", isVisible))
            delegate.setErrorVisible(isVisible);
    }

    @Override
    public void setProgressVisible(boolean isVisible) {
        if (setBoolean("setFullScreenSpinnerVisible_isVisible", isVisible))
            delegate.setProgressVisible(isVisible);
    }

    @Override
    public void setListVisible(boolean isVisible) {
        if (setBoolean("setListVisible_isVisible", isVisible))
            delegate.setListVisible(isVisible);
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
        // clear() runs only after the delegate's teardown, so the store is reset once the old view
        // is already gone.
        clear();
    }
}
