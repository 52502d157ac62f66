/*
 * Wraps a ProductsWishlistView and passes each state change through the inherited ValueStore under
 * a per-method key. A call is forwarded only when the store's setter returns true. showMessage,
 * the presenter lookup, the binding check and teardown go straight to the view.
 */
package com.zalvovik.screen.wishlist.products.view;

import com.zalvovik.domain.model.WishlistModelItem;
import com.zalvovik.screen.core.presenter.BasePresenter;
import com.zalvovik.screen.core.view.BaseView;
import com.zalvovik.store.ValueStore;

import java.util.List;

// Forwards state calls to the view only when their values differ from the stored ones.
public final class ProductsViewProxy extends ValueStore implements ProductsWishlistView {

  private ProductsWishlistView view;

  public ProductsViewProxy(ProductsWishlistView view) {
    this.view = view;
  }

  @Override
  public void showProgressDialog(boolean isVisible) {
    if (setBoolean("setRemovingItemDialogVisible_isVisible", isVisible)) {
      view.showProgressDialog(isVisible);
    }
  }

  @Override
  public void showEmptyState(boolean isVisible) {
    if (setBoolean("triggerEmptyList_visible", isVisible)) {
      view.showEmptyState(isVisible);
    }
  }

  @Override
  public void showProducts(List<WishlistModelItem> orders, boolean showSpinner, boolean showRetry) {
    // The list and both flags are stored under separate keys, and the view is redrawn with all
    // three values if any one of them changed.
    boolean needRender = setObject("renderItems_orders", orders);
    // The non-short-circuit |= makes every setter run; with || a change in orders would skip
    // storing the flags. For example, if only showSpinner goes from true to false, needRender
    // becomes false | true = true, and the retry flag is still recorded.
    needRender |= setBoolean("renderItems_spinner", showSpinner);
    needRender |= setBoolean("renderItems_retry", showRetry);
    if (needRender) {
      view.showProducts(orders, showSpinner, showRetry);
    }
  }

  @Override
  public void setRefreshing(boolean isVisible) {
    if (setBoolean("setRefreshingVisible_isVisible", isVisible)) {
      view.setRefreshing(isVisible);
    }
  }

  @Override
  public void setRefreshEnabled(boolean isEnabled) {
    if (setBoolean("setRefreshingEnabled_isEnabled", isEnabled)) {
      view.setRefreshEnabled(isEnabled);
    }
  }

  @Override
  public void showNetworkError(boolean isVisible) {
    if (setBoolean("setErrorStateVisible_isVisible", isVisible)) {
      view.showNetworkError(isVisible);
    }
  }

  @Override
  public void showProgressBar(boolean isVisible) {
    if (setBoolean("setFullScreenSpinnerVisible_isVisible", isVisible)) {
      view.showProgressBar(isVisible);
    }
  }

  @Override
  public void showRecyclerView(boolean isVisible) {
    if (setBoolean("setListVisible_isVisible", isVisible)) {
      view.showRecyclerView(isVisible);
    }
  }

  @Override
  public void showNetworkErrorSmall(boolean show) {
    if (setBoolean("showSyncError_show", show)) {
      view.showNetworkErrorSmall(show);
    }
  }

  @Override
  public void showMessage(String errorText) {
    // Messages bypass the store, so the same text shown twice reaches the view twice.
    view.showMessage(errorText);
  }

  @Override
  public BasePresenter<?> getPresenter() {
    return view.getPresenter();
  }

  @Override
  public boolean isViewBinded() {
    return view.isViewBinded();
  }

  @Override
  public void onDestroyView() {
    // The view's own teardown runs before the store is cleared.
    view.onDestroyView();
    clear();
  }


}
