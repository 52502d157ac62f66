/*
 * Supplies a FacebookDeepLinkProvider built around an Activity; get() forwards to provide(), and
 * each call builds a new provider.
 */
package com.zalvovik.screen.activities.view.deeplink;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityScopedFactory implements Factory {
  private final Provider<Activity> activityProvider;

  public ActivityScopedFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public FacebookDeepLinkProvider provide() {
    // The Activity provider is called again every time, so each FacebookDeepLinkProvider holds
    // whatever Activity that provider returns at that moment.
    return new FacebookDeepLinkProvider(activityProvider.get());
  }

  public static ActivityScopedFactory create(Provider<Activity> activityProvider) {
    return new ActivityScopedFactory(activityProvider);
  }
}
