/*
 * Wraps a MainScreenView and records the arguments of most render calls in the inherited
 * ValueStore, each under its own string key. The call reaches the wrapped view only when that
 * store setter returns true. showLoading, showNetworkError and selectCategory always reach the
 * view, and getPresenter and isViewBinded pass straight through. onDestroyView forwards first and
 * then clears the store.
 */
package com.zalvovik.screen.main.main.presenter;

import com.zalvovik.data.cloud.api.model.Category;
import com.zalvovik.domain.model.banner.LinkImageBanner;
import com.zalvovik.screen.core.presenter.BasePresenter;
import com.zalvovik.screen.core.view.BaseView;
import com.zalvovik.screen.main.page.feed.RefreshState;
import com.zalvovik.store.ValueStore;

import java.util.List;

public final class GuardedMainView extends ValueStore implements MainScreenView {

    /**
     * The wrapped view that receives every forwarded call.
     */
    private MainScreenView view;

    public GuardedMainView(MainScreenView view) {
        super();
        this.view = view;
    }

    @Override
    public void setLoadingVisible(boolean isVisible, String message) {
        // The two setters run as separate statements so both values are always recorded. Written
        // inline with ||, the message setter would be skipped whenever the visibility setter
        // returned true.
        boolean visibleChanged = setBoolean("renderShimmeringText_isVisible", isVisible);
        boolean messageChanged = setObjectByEquals("renderShimmeringText_message", message);
        if (visibleChanged ||
                messageChanged) {
            // Both current arguments are passed, even when only one of the two setters returned
            // true.
            view.setLoadingVisible(isVisible, message);
        }
    }

    @Override
    public void showBanners(List<LinkImageBanner> banner) {
        // Each key string is used by one method only, so no two methods read or write the same
        // stored value.
        if (setObject("showBanners_banner", banner)) {
            view.showBanners(banner);
        }
    }

    @Override
    public void setBannerIndicatorVisibility(boolean isVisible) {
        if (setBoolean("setBannerIndicatorVisibility_isVisible", isVisible)) {
            view.setBannerIndicatorVisibility(isVisible);
        }
    }

    @Override
    public void showLoading() {
        // No store check here: every showLoading call reaches the view, and the recorded loading
        // values are left unchanged.
        view.showLoading();
    }

    @Override
    public void showNetworkError() {
        view.showNetworkError();
    }

    @Override
    public void showCategories(List<Category> categories) {
        if (setObject("renderData_categories", categories)) {
            view.showCategories(categories);
        }
    }

    @Override
    public void setTabTextsActive(boolean myStoreTabSelected) {
        if (setBoolean("updateMyStoreTab_myStoreTabSelected", myStoreTabSelected)) {
            view.setTabTextsActive(myStoreTabSelected);
        }
    }

    @Override
    public void selectCategory(int position, String scrollToSection, boolean animate) {
        // Not guarded: every selectCategory call reaches the view, even with repeated arguments.
        view.selectCategory(position, scrollToSection, animate);
    }

    @Override
    public void setCartCount(String text) {
        // The String arguments here and in setLoadingVisible go through setObjectByEquals, while
        // lists and RefreshState go through setObject.
        if (setObjectByEquals("setCartLabelText_text", text)) {
            view.setCartCount(text);
        }
    }

    @Override
    public void setCartVisible(boolean isVisible) {
        if (setBoolean("setCartLabelVisibility_isVisible", isVisible)) {
            view.setCartVisible(isVisible);
        }
    }

    @Override
    public void setShazamState(RefreshState state) {
        if (setObject("setShazamState_state", state)) {
            view.setShazamState(state);
        }
    }

    @Override
    public void setScannerVisible(boolean showScanner) {
        if (setBoolean("showScanner_showScanner", showScanner)) {
            view.setScannerVisible(showScanner);
        }
    }

    @Override
    public BasePresenter<?> getPresenter() {
        // Delegates without touching the store.
        return view.getPresenter();
    }

    @Override
    public boolean isViewBinded() {
        return view.isViewBinded();
    }

    @Override
    public void onDestroyView() {
        view.onDestroyView();
        // The view is torn down before clear() runs, so if the view's onDestroyView throws, the
        // store is not cleared.
        clear();
    }

}
