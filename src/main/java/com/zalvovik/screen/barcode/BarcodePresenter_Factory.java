package com.zalvovik.screen.barcode;

import com.zalvovik.domain.preferences.AppPreferences2;
import com.zalvovik.screen.core.navigation.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new BarcodePresenter. No instance is reused here.
 */
public final class BarcodePresenter_Factory implements Factory {

  private final Provider<BarcodeView> dataProvider;

  private final Provider<AppPreferences2> useCaseProvider;

  private final Provider<Navigator> routerProvider;

  public BarcodePresenter_Factory(Provider<BarcodeView> dataProvider,
      Provider<AppPreferences2> useCaseProvider, Provider<Navigator> routerProvider) {

    this.dataProvider = dataProvider;
    this.useCaseProvider = useCaseProvider;
    this.routerProvider = routerProvider;

  }

  @Override
  public Object get() {
    return createPresenter();
  }


  public BarcodePresenter createPresenter() {
    // Arguments go in constructor order: view, preferences, navigator. Each provider is queried
    // once per presenter.
    return new BarcodePresenter(dataProvider.get(), useCaseProvider.get(), routerProvider.get());
  }

  
  public static BarcodePresenter_Factory create(Provider<BarcodeView> dataProvider,
      Provider<AppPreferences2> useCaseProvider, Provider<Navigator> routerProvider) {
    return new BarcodePresenter_Factory(dataProvider,useCaseProvider ,routerProvider);
  }
}
