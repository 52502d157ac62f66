/*
 * Wraps a merchant view and filters out redundant render calls. Each show or set method records
 * its arguments in the inherited value store, each under a key of its own, and calls the delegate
 * only when the store reports a change. Queries for the presenter and bind state pass straight
 * through. onDestroyView tears down the delegate and then clears the store.
 */
package com.zalvovik.screen.merchant.contract;

import com.zalvovik.store.ValueStore;
import com.zalvovik.domain.model.merchant.MerchantModel;
import com.zalvovik.screen.core.feed.ProductItem;
import com.zalvovik.screen.core.presenter.BasePresenter;
import com.zalvovik.screen.core.view.BaseView;
import com.zalvovik.screen.widget.filter.ChipsModel;
import com.zalvovik.screen.widget.filter.SortType;

import java.util.List;

// Forwards calls to the delegate view only when the passed values have changed.
public final class ChangeDetectingView extends ValueStore implements MerchantView {
    /**
     * The real view that receives every call passing the change check; it is set once by the
     * constructor.
     */
    private MerchantView delegate;

    public ChangeDetectingView(MerchantView delegate) {
        this.delegate = delegate;
    }

    @Override
    public void showLocation(String title, String subtitle) {
        // Both keys are written before the check. Combining the two calls with a short-circuit or
        // would skip storing the subtitle whenever the title changed, leaving the stored subtitle
        // out of date.
        boolean setTitle_title = setObjectByEquals("setTitle_title", title);
        boolean setTitle_subtitle = setObjectByEquals("setTitle_subtitle", subtitle);

        if (setTitle_title || setTitle_subtitle)
            delegate.showLocation(title, subtitle);
    }

    @Override
    public void showSearchQuery(String query) {
        // Every key in this class is distinct; two methods sharing one key would compare against
        // each other's values and suppress calls wrongly.
        if (setObjectByEquals("setSearchQuery_query", query))
            delegate.showSearchQuery(query);
    }

    @Override
    public void showMerchant(MerchantModel merchant) {
        if (setObject("renderMerchant_result", merchant))
            delegate.showMerchant(merchant);
    }

    @Override
    public void showPages(List<ProductItem> products, boolean hasSpinner, boolean hasRetryButton) {
        // As in showLocation, all three values are stored before the check. A change in any one of
        // them sends all three arguments to the delegate. For example, if the list and spinner
        // flag stay the same but hasRetryButton goes from false to true, the delegate still
        // receives the full call.
        boolean replaceItems_products = setObject("replaceItems_products", products);
        boolean replaceItems_hasSpinner = setBoolean("replaceItems_hasSpinner", hasSpinner);
        boolean replaceItems_hasRetryButton = setBoolean("replaceItems_hasRetryButton", hasRetryButton);

        if (replaceItems_products || replaceItems_hasSpinner || replaceItems_hasRetryButton)
            delegate.showPages(products, hasSpinner, hasRetryButton);
    }

    @Override
    public void showChips(List<? extends ChipsModel> chips) {
        if (setObject("setChips_chips", chips))
            delegate.showChips(chips);
    }

    @Override
    public void showSortType(SortType sortType) {
        if (setObject("setSortType_sortType", sortType))
            delegate.showSortType(sortType);
    }

    @Override
    public void setErrorVisible(boolean isVisible) {
        if (setBoolean("setFullscreenErrorVisibility_isVisible", isVisible))
            delegate.setErrorVisible(isVisible);
    }

    @Override
    public void setProgressVisible(boolean isVisible) {
        if (setBoolean("setFullscreenSpinnerVisibility_isVisible", isVisible))
            delegate.setProgressVisible(isVisible);
    }

    @Override
    public void setRefreshingVisible(boolean isVisible) {
        if (setBoolean("setIsRefreshingVisible_isVisible", isVisible))
            delegate.setRefreshingVisible(isVisible);
    }

    @Override
    public void setListVisible(boolean isVisible) {
        if (setBoolean("setListVisibility_isVisible", isVisible))
            delegate.setListVisible(isVisible);
    }

    @Override
    public void setRefreshingEnabled(boolean enabled) {
        if (setBoolean("setRefreshingEnabled_enabled", enabled))
            delegate.setRefreshingEnabled(enabled);
    }

    @Override
    public BasePresenter<?> getPresenter() {
        // Read-only calls carry no value to compare, so they bypass the store.
        return delegate.getPresenter();
    }

    @Override
    public boolean isViewBinded() {
        return delegate.isViewBinded();
    }

    @Override
    public void onDestroyView() {
        // The delegate is destroyed first, and the inherited store is cleared only after it.
        delegate.onDestroyView();
        clear();
    }

}
