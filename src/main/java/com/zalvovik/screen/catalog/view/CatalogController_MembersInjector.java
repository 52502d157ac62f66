/*
 * Writes the given CatalogPresenter straight into the controller's catalogPresenter field, so that
 * field needs package access.
 */
package com.zalvovik.screen.catalog.view;

import com.zalvovik.screen.catalog.presenter.CatalogPresenter;


public final class CatalogController_MembersInjector {
  public static void injectPresenter(CatalogController instance, CatalogPresenter presenter) {
    instance.catalogPresenter = presenter;
  }
}
