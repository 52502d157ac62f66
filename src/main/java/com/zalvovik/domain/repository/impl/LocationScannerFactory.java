/*
 * Builds LocationScanner objects for Dagger, each given the Android Context returned by the stored
 * provider when get or newInstance runs.
 */
package com.zalvovik.domain.repository.impl;

import android.content.Context;

public final class LocationScannerFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<Context> contextProvider;

  public LocationScannerFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public LocationScanner newInstance() {
    // The Context is fetched on each call rather than kept, so each scanner gets whatever the
    // provider returns at that moment.
    return new LocationScanner(contextProvider.get());
  }

  public static LocationScannerFactory create(javax.inject.Provider<Context> contextProvider) {
    return new LocationScannerFactory(contextProvider);
  }
}
