/*
 * Supplies FirebaseAnalytics by calling the application module's provideFirebaseAnalytics with a
 * Context taken from an injected provider.
 */
package com.zalvovik.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticsProvider implements Factory<FirebaseAnalytics> {
  private final ApplicationComponent.ApplicationModule module;

  private final Provider<Context> contextProvider;

  public AnalyticsProvider(ApplicationComponent.ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideAnalytics();
  }

  public static AnalyticsProvider of(ApplicationComponent.ApplicationModule module,
      Provider<Context> contextProvider) {
    return new AnalyticsProvider(module, contextProvider);
  }

  /**
   * If the module returns null, Preconditions.checkNotNull throws a NullPointerException carrying
   * the given message, so callers of get never receive null; the Context is requested from its
   * provider on every call.
   */
  public FirebaseAnalytics provideAnalytics() {
    return Preconditions.checkNotNull(module.provideFirebaseAnalytics(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
