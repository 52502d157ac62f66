/*
 * Puts a supplied presenter into a SubcategoriesController's presenter field, so the controller
 * receives it rather than building its own.
 */
package com.zalvovik.screen.filter.subcategories.view;

import com.zalvovik.screen.filter.subcategories.presenter.SubcategoriesPresenter;

public final class SubcategoriesController_MembersInjector {
  public static void injectPresenter(SubcategoriesController instance, SubcategoriesPresenter presenter) {
    instance.presenter = presenter;
  }
}
