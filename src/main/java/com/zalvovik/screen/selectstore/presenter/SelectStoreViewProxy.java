/*
 * Sits between a presenter and the real SelectStoreView and uses the inherited ValueStore, keyed
 * by fixed strings, as its memory. Each state setter records its argument under its own key and
 * forwards only when the store reports a change. showMessage, getPresenter and isViewBinded always
 * pass straight through, and onDestroyView passes the call on and then drops the recorded values.
 */
package com.zalvovik.screen.selectstore.presenter;

import com.zalvovik.domain.model.StoreItem;
import com.zalvovik.screen.core.presenter.BasePresenter;
import com.zalvovik.screen.core.view.BaseView;
import com.zalvovik.store.ValueStore;

import java.util.List;

// Remembers the last values sent to the view and forwards a call only when they changed.
public final class SelectStoreViewProxy extends ValueStore implements SelectStoreView {

    private SelectStoreView view;

    public SelectStoreViewProxy(SelectStoreView view) {
        this.view = view;
    }

    @Override
    public void showLoading(boolean isVisible) {
        // Each setter has its own key, so equal booleans sent to different setters do not suppress
        // one another.
        if (setBoolean("setLoadingVisibility_isVisible", isVisible)) {
            view.showLoading(isVisible);
        }
    }

    @Override
    public void showError(boolean isVisible) {
        if (setBoolean("setErrorVisibility_isVisible", isVisible)) {
            view.showError(isVisible);
        }
    }

    @Override
    public void showStoreListVisible(boolean isVisible) {
        if (setBoolean("setListVisibility_isVisible", isVisible)) {
            view.showStoreListVisible(isVisible);
        }
    }

    @Override
    public void setButtonLoading(boolean isLoading) {
        if (setBoolean("setSelectButtonLoading_isLoading", isLoading)) {
            view.setButtonLoading(isLoading);
        }
    }

    @Override
    public void showStores(List<StoreItem> stores, String selectedStoreId) {
        // Both values are recorded before the test, so the second is never skipped by
        // short-circuiting. The list and the id go through different store methods, setObject and
        // setObjectByEquals.
        boolean storesChanged = setObject("showStores_stores", stores);
        boolean selectedStoreIdChanged = setObjectByEquals("showStores_selectedStoreId", selectedStoreId);
        if (storesChanged || selectedStoreIdChanged) {
            view.showStores(stores, selectedStoreId);
        }
    }

    @Override
    public void showMessage(String message) {
        // Messages are not recorded, so sending the same text twice shows it twice.
        view.showMessage(message);
    }

    @Override
    public BasePresenter<BaseView> getPresenter() {
        return (BasePresenter) view.getPresenter();
    }

    @Override
    public boolean isViewBinded() {
        return view.isViewBinded();
    }

    @Override
    public void onDestroyView() {
        view.onDestroyView();
        // The view is told first, then the remembered values are removed from the store.
        clear();
    }

}
