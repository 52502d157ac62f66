/*
 * Builds UserStatsStore objects from ten collaborators, each held as an injected provider: the
 * cloud API, session store, Context, user-tags tracker, auth and map repositories, Firebase
 * analytics, a ProgramBuilder, app preferences and the analytics tracker. Nothing is resolved at
 * construction. create pulls every provider and passes the values to the UserStatsStore
 * constructor in a fixed order, and the static of method wires the same ten providers.
 */
package com.zalvovik.di.session;

import android.content.Context;

import com.zalvovik.analytics.AnalyticsTracker;
import com.zalvovik.analytics.UserTagsTracker;
import com.zalvovik.elm.ProgramBuilder;
import com.zalvovik.data.cloud.api.CloudApi;
import com.zalvovik.domain.repository.AuthRepository;
import com.zalvovik.domain.repository.MapRepository;
import com.zalvovik.domain.preferences.AppPreferences;
import com.zalvovik.domain.preferences.SessionStore;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionFactory implements Factory<UserStatsStore> {
  private final Provider<CloudApi> apiProvider;

  private final Provider<SessionStore> repositoryProvider;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the UserTagsTracker, passed fourth to UserStatsStore.
   */
  private final Provider<UserTagsTracker> sessionProvider;

  private final Provider<AuthRepository> userProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  /**
   * Supplies the ProgramBuilder, which UserStatsStore receives as its seventh argument.
   */
  private final Provider<ProgramBuilder> preferencesProvider;

  private final Provider<AppPreferences> storeProvider;

  private final Provider<AnalyticsTracker> appProvider;

  private final Provider<MapRepository> statisticsProvider;

  /**
   * Stores the providers without calling them, so building this factory triggers no dependency
   * creation.
   */
  public SessionFactory(Provider<CloudApi> apiProvider,
      Provider<SessionStore> repositoryProvider,
      Provider<Context> contextProvider, Provider<UserTagsTracker> sessionProvider,
      Provider<AuthRepository> userProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ProgramBuilder> preferencesProvider,
      Provider<AppPreferences> storeProvider, Provider<AnalyticsTracker> appProvider,
      Provider<MapRepository> statisticsProvider) {
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
    this.userProvider = userProvider;
    this.analyticsProvider = analyticsProvider;
    this.preferencesProvider = preferencesProvider;
    this.storeProvider = storeProvider;
    this.appProvider = appProvider;
    this.statisticsProvider = statisticsProvider;
  }

  @Override
  public UserStatsStore get() {
    return create();
  }

  /**
   * Each call resolves all ten providers in argument order and constructs a new UserStatsStore; an
   * exception from any provider's get propagates and no store is built.
   */
  public UserStatsStore create() {
    return new UserStatsStore(apiProvider.get(), repositoryProvider.get(), contextProvider.get(),
        sessionProvider.get(), userProvider.get(), analyticsProvider.get(),
        preferencesProvider.get(), storeProvider.get(), appProvider.get(),
        statisticsProvider.get());
  }

  /**
   * Static shortcut that forwards the ten providers, unchanged and in the same order, to the
   * constructor.
   */
  public static SessionFactory of(Provider<CloudApi> apiProvider,
      Provider<SessionStore> repositoryProvider,
      Provider<Context> contextProvider, Provider<UserTagsTracker> sessionProvider,
      Provider<AuthRepository> userProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ProgramBuilder> preferencesProvider,
      Provider<AppPreferences> storeProvider, Provider<AnalyticsTracker> appProvider,
      Provider<MapRepository> statisticsProvider) {
    return new SessionFactory(apiProvider, repositoryProvider, contextProvider, sessionProvider, userProvider, analyticsProvider, preferencesProvider, storeProvider, appProvider, statisticsProvider);
  }
}
