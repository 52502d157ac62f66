/*
 * Static setters place three dependencies into a FeedPageController's fields: the FeedPageLoader
 * into feedPageHandler, the PagePresenterFactory into presenterFactory and the SessionStore into
 * sessionStore.
 */
package com.zalvovik.screen.main.page.view;

import com.zalvovik.domain.preferences.SessionStore;
import com.zalvovik.screen.main.page.feed.FeedPageLoader;
import com.zalvovik.screen.main.page.feed.PagePresenterFactory;

public final class FeedPageController_MembersInjector {
  /**
   * Overwrites the field with whatever reference is passed, null included.
   */
  public static void injectViewState(FeedPageController instance, FeedPageLoader viewState) {
    instance.feedPageHandler = viewState;
  }

  public static void injectPresenter(FeedPageController instance,
      PagePresenterFactory presenter) {
    instance.presenterFactory = presenter;
  }

  public static void injectInteractor(FeedPageController instance, SessionStore interactor) {
    instance.sessionStore = interactor;
  }
}
