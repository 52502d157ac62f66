/*
 * Writes the given presenter straight into the controller's searchPresenter field, with no null
 * check, so that field must be reachable from this package.
 */
package com.zalvovik.screen.search.view.controller;

import com.zalvovik.screen.search.presenter.SearchPresenter;


public final class SearchControllerMembersInjector {
  public static void injectPresenter(SearchController instance, SearchPresenter presenter) {
    instance.searchPresenter = presenter;
  }
}
