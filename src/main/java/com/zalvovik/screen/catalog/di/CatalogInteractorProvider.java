/*
 * Supplies the catalog screen's CatalogView by reading the presenter from CatalogModule and
 * rejecting a null result.
 */
package com.zalvovik.screen.catalog.di;

import com.zalvovik.screen.catalog.presenter.CatalogView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CatalogInteractorProvider implements Factory<CatalogView> {
  private CatalogModule module;

  public CatalogInteractorProvider(CatalogModule module) {
    this.module = module;
  }

  @Override
  public CatalogView get() {
    return provideInteractor();
  }

  public CatalogView provideInteractor() {
    return Preconditions.checkNotNull(module.getPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The static create builds no provider and returns the presenter itself, applying the same null
   * check as provideInteractor.
   */
  public static CatalogView create(CatalogModule module) {
    return Preconditions.checkNotNull(module.getPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
