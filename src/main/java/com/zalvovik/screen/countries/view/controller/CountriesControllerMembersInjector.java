/*
 * Assigns a CountriesControllerFactory straight into a CountriesController's presenterFactory
 * field, so that field must be reachable from this package.
 */
package com.zalvovik.screen.countries.view.controller;

import com.zalvovik.screen.countries.state.CountriesControllerFactory;

public final class CountriesControllerMembersInjector {
  public static void injectPresenterFactory(CountriesController instance,
      CountriesControllerFactory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }
}
