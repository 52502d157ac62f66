/*
 * Supplies to Dagger the StoresView held by a StoresComponentBuilder, throwing a
 * NullPointerException with the given message when the builder returns null. Both get() and
 * provideStores() read the builder again on each call, so nothing is cached here.
 */
package com.zalvovik.screen.stores.di;

import com.zalvovik.screen.stores.mvp.StoresView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoresFactory implements Factory {
  private final StoresComponentBuilder module;

  @Override
  public Object get() {
    return provideStores();
  }

  public StoresFactory(StoresComponentBuilder moduleParam) {
    super();
    this.module = moduleParam;
  }

  public StoresView provideStores() {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StoresFactory create(StoresComponentBuilder moduleParam) {
    return new StoresFactory(moduleParam);
  }
}
