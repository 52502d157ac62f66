/*
 * Exposes the CurrenciesView held by a CurrenciesModule as a Dagger Factory, asking the module
 * again on every get().
 */
package com.zalvovik.screen.currencies.di;

import com.zalvovik.screen.currencies.view.controller.CurrenciesView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class CurrenciesControllerProvider implements Factory<CurrenciesView> {
  private final CurrenciesModule module;

  public CurrenciesControllerProvider(CurrenciesModule module) {
    this.module = module;
  }

  @Override
  public CurrenciesView get() {
    // A null from getController() throws a NullPointerException carrying this message instead of
    // being injected.
    return Preconditions.checkNotNull(module.getController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CurrenciesControllerProvider create(CurrenciesModule module) {
    return new CurrenciesControllerProvider(module);
  }
}
