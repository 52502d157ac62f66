/*
 * Static setters that write a page presenter factory and a feed data source into two fields of a
 * LocalStoreFeedsController. Each setter touches a different field, so they can run in either
 * order.
 */
package com.zalvovik.screen.main.localstore.view;

import com.zalvovik.screen.main.localstore.commands.LocalStoreFeedDataSource;
import com.zalvovik.screen.main.page.feed.PagePresenterFactory;

public final class LocalStoreFeedsControllerInjector {
  public static void injectPresenter(LocalStoreFeedsController instance,
      PagePresenterFactory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }

  /**
   * The value is stored in the localStoreFeedPageHandler field.
   */
  public static void injectInteractor(LocalStoreFeedsController instance,
      LocalStoreFeedDataSource localStoreFeedPageHandler) {
    instance.localStoreFeedPageHandler = localStoreFeedPageHandler;
  }
}
