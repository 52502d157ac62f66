package com.zalvovik.screen.search.view.controller;

import com.zalvovik.screen.search.presenter.SearchPresenter;

import dagger.MembersInjector;

public final class SearchControllerMembersInjector implements MembersInjector<SearchController> {
  /**
   * Assigns the field as given. A null presenter is stored unchecked.
   */
  public static void injectPresenter(SearchController instance, SearchPresenter presenter) {
    instance.presenter = presenter;
  }
}
