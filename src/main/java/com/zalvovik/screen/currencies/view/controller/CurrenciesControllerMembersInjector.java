package com.zalvovik.screen.currencies.view.controller;

import com.zalvovik.screen.currencies.presenter.CurrenciesPresenter;
import dagger.MembersInjector;

public final class CurrenciesControllerMembersInjector implements MembersInjector<CurrenciesController> {
  /**
   * This is a direct field write, so currenciesPresenter in CurrenciesController must be visible
   * within this package.
   */
  public static void injectCurrenciesPresenter(CurrenciesController instance,
      CurrenciesPresenter currenciesPresenter) {
    instance.currenciesPresenter = currenciesPresenter;
  }
}
