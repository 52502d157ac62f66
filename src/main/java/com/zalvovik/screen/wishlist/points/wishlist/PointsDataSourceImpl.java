/*
 * Wraps a PointsWishlistView and filters its state calls through the inherited ValueStore, each
 * call under its own key. A setter forwards to the view only when the store's setBoolean or
 * setObject returns true. showMessage stores its text and always forwards, and the presenter,
 * binding and teardown calls pass straight through.
 */
package com.zalvovik.screen.wishlist.points.wishlist;

import com.zalvovik.screen.core.positioner.Positioner;
import com.zalvovik.screen.core.presenter.BasePresenter;
import com.zalvovik.screen.core.view.BaseView;
import com.zalvovik.store.ValueStore;

// Forwards a call other than showMessage to the view only when its value differs from the stored one.
public final class PointsDataSourceImpl extends ValueStore implements PointsWishlistView {
  /**
   * The wrapped view that receives every forwarded call; it is assigned only in the constructor.
   */
  private PointsWishlistView view;

  public PointsDataSourceImpl(PointsWishlistView view) {
    this.view = view;
  }

  @Override
  public void setLoading(boolean isVisible) {
    // Every method here passes a different key string to the store, so no two setters share an
    // entry.
    if(setBoolean("setProgressBarVisibility_isVisible", isVisible)){
      view.setLoading(isVisible);
    }
  }

  @Override
  public void setRefreshing(boolean isAnimating) {
    if(setBoolean("setRefreshingAnimating_isAnimating", isAnimating)){
      view.setRefreshing(isAnimating);
    }
  }

  @Override
  public void setContentVisible(boolean isVisible) {
    if(setBoolean("setRefreshingEnabled_isEnabled", isVisible)){
      view.setContentVisible(isVisible);
    }
  }

  @Override
  public void setRefreshEnabled(boolean isEnabled) {
    if(setBoolean("setListVisibility_isVisible", isEnabled)) {
      view.setRefreshEnabled(isEnabled);
    }
  }

  @Override
  public void setErrorVisible(boolean isVisible) {
    if(setBoolean("setErrorVisibility_isVisible", isVisible)) {
      view.setErrorVisible(isVisible);
    }
  }

  @Override
  public void showItems(Positioner<Object> items) {
    if(setObject("setListItems_items", items)){
      view.showItems(items);
    }
  }

  @Override
  public void setRemovingVisible(boolean isVisible) {
    if(setBoolean("setItemRemovingDialogVisible_isVisible", isVisible)) {
      view.setRemovingVisible(isVisible);
    }
  }

  @Override
  public void showMessage(String message) {
    // The message goes through setObjectByEquals, while the items go through setObject. The message
    // is forwarded every time, since a repeated message is a new notice.
    setObjectByEquals("showSnackbar_text", message);
    // The view call comes after storing and does not depend on what setObjectByEquals returns.
    view.showMessage(message);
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
    // Teardown reaches the wrapped view first, and the store is cleared only afterwards.
    view.onDestroyView();
    clear();
  }
}
