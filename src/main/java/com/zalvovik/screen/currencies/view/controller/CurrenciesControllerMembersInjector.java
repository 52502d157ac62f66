/*
 * Writes a CurrenciesPresenter directly into a CurrenciesController's currenciesPresenter field,
 * without checking it for null.
 */
package com.zalvovik.screen.currencies.view.controller;

import com.zalvovik.screen.currencies.presenter.CurrenciesPresenter;

public final class CurrenciesControllerMembersInjector {
  public static void injectCurrenciesPresenter(CurrenciesController instance,
      CurrenciesPresenter currenciesPresenter) {
    instance.currenciesPresenter = currenciesPresenter;
  }
}
