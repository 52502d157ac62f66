/*
 * Supplies an IntentDeepLinkProvider bound to the MainActivity; get() forwards to provide().
 */
package com.zalvovik.screen.activities.view.deeplink;

import dagger.internal.Factory;

import com.zalvovik.screen.activities.view.MainActivity;

import javax.inject.Provider;

public final class MainActivityScopedFactory implements Factory {
  private final Provider<MainActivity> activityProvider;

  public MainActivityScopedFactory(Provider<MainActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public IntentDeepLinkProvider provide() {
    // Every call builds a new IntentDeepLinkProvider from a fresh activityProvider lookup.
    return new IntentDeepLinkProvider(activityProvider.get());
  }

  public static MainActivityScopedFactory create(Provider<MainActivity> activityProvider) {
    return new MainActivityScopedFactory(activityProvider);
  }
}
