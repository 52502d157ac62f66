/*
 * Provides the String binding by reading ControllerBinding.getKey on every get. That String is the
 * store id that OfflineStorePresenterFactory receives.
 */
package com.zalvovik.screen.offline.store.controller;

import dagger.internal.Factory;

public final class ProvideStringFactory implements Factory<String> {
  private final ControllerBinding module;

  public ProvideStringFactory(ControllerBinding module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideString();
  }

  public String provideString() {
    // Unlike provideStoreData, this has no null check, so a null key goes straight through to the
    // presenter.
    return module.getKey();
  }

  public static ProvideStringFactory create(ControllerBinding module) {
    return new ProvideStringFactory(module);
  }
}
