/*
 * Builds WheelGameMapper objects, each constructed around the WheelPrizeMapper that the held
 * provider returns at that moment.
 */
package com.zalvovik.data.auth.logout;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LogoutProviderFactory implements Factory<WheelGameMapper> {
  private final Provider<WheelPrizeMapper> cacheProvider;

  public LogoutProviderFactory(Provider<WheelPrizeMapper> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  @Override
  public WheelGameMapper get() {
    return createInstance();
  }

  public WheelGameMapper createInstance() {
    // The provider is queried on every call, so repeated calls may get distinct or shared
    // WheelPrizeMapper objects, depending on how that provider is bound.
    return new WheelGameMapper(cacheProvider.get());
  }

  public static LogoutProviderFactory create(Provider<WheelPrizeMapper> cacheProvider) {
    return new LogoutProviderFactory(cacheProvider);
  }
}
