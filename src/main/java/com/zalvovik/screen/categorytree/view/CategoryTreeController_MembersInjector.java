/*
 * Assigns the given CategoryTreePresenterFactory to the controller's presenterFactory field; no
 * presenter itself is injected here.
 */
package com.zalvovik.screen.categorytree.view;

import com.zalvovik.screen.categorytree.presentation.CategoryTreePresenterFactory;


public final class CategoryTreeController_MembersInjector {
  public static void injectPresenter(
      CategoryTreeController instance, CategoryTreePresenterFactory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }
}
