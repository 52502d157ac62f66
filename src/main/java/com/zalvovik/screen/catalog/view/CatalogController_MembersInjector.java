package com.zalvovik.screen.catalog.view;

import com.zalvovik.screen.catalog.presenter.CatalogPresenter;

import dagger.MembersInjector;

public final class CatalogController_MembersInjector implements MembersInjector<CatalogController> {
  /**
   * Fills the catalogPresenter field, whatever the method name says.
   */
  public static void injectPresenter(CatalogController instance, CatalogPresenter presenter) {
    instance.catalogPresenter = presenter;
  }
}
