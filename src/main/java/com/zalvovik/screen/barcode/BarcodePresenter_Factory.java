/*
 * Builds a new BarcodePresenter on each get call. It pulls a BarcodeView, an AppPreferences2 and a
 * Navigator from three stored providers and passes them to the presenter's constructor in that
 * order.
 */
package com.zalvovik.screen.barcode;

import com.zalvovik.domain.preferences.AppPreferences2;
import com.zalvovik.screen.core.navigation.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BarcodePresenter_Factory implements Factory {

  private final Provider<BarcodeView> viewProvider;

  private final Provider<AppPreferences2> userPrefsProvider;

  private final Provider<Navigator> routerProvider;

  public BarcodePresenter_Factory(Provider<BarcodeView> viewProvider,
      Provider<AppPreferences2> userPrefsProvider, Provider<Navigator> routerProvider) {

    this.viewProvider = viewProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.routerProvider = routerProvider;

  }

  @Override
  public Object get() {
    return createPresenter();
  }


  public BarcodePresenter createPresenter() {
    // Each argument is fetched from its provider at call time, so whether two presenters share a
    // view, preferences or navigator depends on what those providers return.
    return new BarcodePresenter(viewProvider.get(), userPrefsProvider.get(), routerProvider.get());
  }

  
  public static BarcodePresenter_Factory create(Provider<BarcodeView> viewProvider,
      Provider<AppPreferences2> userPrefsProvider, Provider<Navigator> routerProvider) {
    return new BarcodePresenter_Factory(viewProvider,userPrefsProvider ,routerProvider);
  }
}
