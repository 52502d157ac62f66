package com.zalvovik.screen.categorytree.view;

import com.zalvovik.screen.categorytree.presentation.CategoryTreePresenterFactory;

import dagger.MembersInjector;

public final class CategoryTreeController_MembersInjector implements MembersInjector<CategoryTreeController> {
  public static void injectPresenter(
      CategoryTreeController instance, CategoryTreePresenterFactory presenterFactory) {
    // Only the factory is stored; no presenter is built here.
    instance.presenterFactory = presenterFactory;
  }
}
