package com.zalvovik.screen.countries.view.controller;

import com.zalvovik.screen.countries.state.CountriesControllerFactory;
import dagger.MembersInjector;

public final class CountriesControllerMembersInjector implements MembersInjector<CountriesController> {
  /**
   * This writes the field directly, so presenterFactory must not be private in
   * CountriesController.
   */
  public static void injectPresenterFactory(CountriesController instance,
      CountriesControllerFactory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }
}
