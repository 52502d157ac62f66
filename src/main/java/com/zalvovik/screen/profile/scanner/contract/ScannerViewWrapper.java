/*
 * Wraps a ScannerView and forwards UI calls to it, passing each state value to the inherited
 * ValueStore under its own string key first. Seven setters are gated this way: six booleans
 * through setBoolean and the cart count through setInt. showChangeStoreDialog, resumeScanning,
 * getPresenter and isViewBinded pass straight through. onDestroyView tears down the delegate and
 * then clears the store.
 */
package com.zalvovik.screen.profile.scanner.contract;

import com.zalvovik.screen.core.presenter.BasePresenter;
import com.zalvovik.screen.core.view.BaseView;
import com.zalvovik.store.ValueStore;

// Calls the delegate only when the value store accepts the new value.
public final class ScannerViewWrapper extends ValueStore implements ScannerView {
  /**
   * Receives every forwarded call. It is assigned only in the constructor, so one wrapper always
   * targets the same view.
   */
  private ScannerView delegate;

  public ScannerViewWrapper(ScannerView delegate) {
    this.delegate = delegate;
  }

  @Override public void setCameraRunning(boolean running) {
    if (setBoolean("startCamera_enable", running)) {
      delegate.setCameraRunning(running);
    }
  }

  @Override public void setScannerVisible(boolean visible) {
    if (setBoolean("showScanner_show", visible)) {
      delegate.setScannerVisible(visible);
    }
  }

  @Override public void setGoToSettingsVisible(boolean visible) {
    if (setBoolean("showGoToSettingsLayout_showSettings", visible)) {
      delegate.setGoToSettingsVisible(visible);
    }
  }

  @Override public void setStoreIconVisible(boolean visible) {
    if (setBoolean("showLocationInToolbar_show", visible)) {
      delegate.setStoreIconVisible(visible);
    }
  }

  @Override public void setCartVisible(boolean visible) {
    if (setBoolean("showCartInToolbar_show", visible)) {
      delegate.setCartVisible(visible);
    }
  }

  @Override public void setCartCount(int count) {
    // The cart count uses setInt under its own key, separate from the cart visibility flag, so a
    // count change and a visibility change are gated independently.
    if (setInt("showCartSizeInToolbar_size", count)) {
      delegate.setCartCount(count);
    }
  }

  @Override public void setLoadingVisible(boolean visible) {
    if (setBoolean("showLoadingLayout_show", visible)) {
      delegate.setLoadingVisible(visible);
    }
  }

  @Override public void showChangeStoreDialog() {
    // One-shot actions keep no stored state and reach the delegate on every call.
    delegate.showChangeStoreDialog();
  }

  @Override public void resumeScanning() {
    delegate.resumeScanning();
  }

  @Override public BasePresenter<?> getPresenter() {
    return delegate.getPresenter();
  }

  @Override public boolean isViewBinded() {
    return delegate.isViewBinded();
  }

  @Override public void onDestroyView() {
    // The delegate is destroyed first. clear(), inherited from ValueStore, then runs and is called
    // only here in this class.
    delegate.onDestroyView();
    this.clear();
  }
}
