/*
 * Exposes the view held by a ControllerBinding module as the OfflineStoreView binding, through the
 * dagger Factory interface. get delegates to provideStoreData, which reads module.getView on each
 * call.
 */
package com.zalvovik.screen.offline.store.controller;

import com.zalvovik.screen.offline.store.view.OfflineStoreView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideStoreDataFactory implements Factory<OfflineStoreView> {
  private final ControllerBinding module;

  public ProvideStoreDataFactory(ControllerBinding module) {
    this.module = module;
  }

  @Override
  public OfflineStoreView get() {
    return provideStoreData();
  }

  public OfflineStoreView provideStoreData() {
    // A null view fails here with a NullPointerException carrying this message, instead of being
    // passed on to the presenter.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideStoreDataFactory create(ControllerBinding module) {
    return new ProvideStoreDataFactory(module);
  }
}
