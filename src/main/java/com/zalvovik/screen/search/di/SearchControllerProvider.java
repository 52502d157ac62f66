/*
 * Supplies the search screen's SearchControllerView by asking SearchModule.provideView each time
 * get or provideSearchView is called. A null view is turned into an error at injection time,
 * before any caller can use it.
 */
package com.zalvovik.screen.search.di;

import com.zalvovik.screen.search.view.controller.SearchControllerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchControllerProvider implements Factory {
  private final SearchModule module;

  public SearchControllerProvider(SearchModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideSearchView();
  }

  public SearchControllerView provideSearchView() {
    SearchControllerView provided = module.provideView();
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of returning the value.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SearchControllerProvider create(SearchModule module) {
    return new SearchControllerProvider(module);
  }
}
