package com.zalvovik.domain.repository.impl;

import android.content.Context;

/**
 * Each get() creates a new LocationScanner with the Context the held source returns on that call.
 */
public final class LocationScannerFactory implements a.a.c_2 {
  private final javax.a.a_2<Context> contextProvider;

  public LocationScannerFactory(javax.a.a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public LocationScanner newInstance() {
    return new LocationScanner(contextProvider.get());
  }

  public static LocationScannerFactory create(javax.a.a_2<Context> contextProvider) {
    return new LocationScannerFactory(contextProvider);
  }
}
