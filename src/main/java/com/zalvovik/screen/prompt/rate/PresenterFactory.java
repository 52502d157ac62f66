/*
 * Creates RatePrompts instances for dagger from five providers covering time, settings and three
 * kinds of preferences. The constructor and the static create only keep the providers. Each get or
 * createPresenter call asks all five once, in order, and builds a fresh RatePrompts, so nothing is
 * cached between calls.
 */
package com.zalvovik.screen.prompt.rate;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.zalvovik.domain.repository.SettingsRepository2;
import com.zalvovik.domain.repository.TimeProvider;
import com.zalvovik.domain.preferences.AppPreferences;
import com.zalvovik.domain.preferences.AppPreferences2;
import com.zalvovik.domain.preferences.TypedPreferences;

/**
 * Despite its name, the object it produces is a RatePrompts, returned as Object from the raw
 * Factory get.
 */
public final class PresenterFactory implements Factory {
  private final Provider<TimeProvider> timeProviderProvider;

  private final Provider<SettingsRepository2> settingsRepository2Provider;

  private final Provider<AppPreferences2> appPreferences2Provider;

  private final Provider<TypedPreferences> typedPreferencesProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public PresenterFactory(Provider<TimeProvider> timeProviderProvider,
      Provider<SettingsRepository2> settingsRepository2Provider, Provider<AppPreferences2> appPreferences2Provider,
      Provider<TypedPreferences> typedPreferencesProvider, Provider<AppPreferences> appPreferencesProvider) {
    this.timeProviderProvider = timeProviderProvider;
    this.settingsRepository2Provider = settingsRepository2Provider;
    this.appPreferences2Provider = appPreferences2Provider;
    this.typedPreferencesProvider = typedPreferencesProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public Object get() {
    return createPresenter();
  }

  /**
   * Arguments are resolved left to right; if one provider throws, the earlier ones have already
   * run and no RatePrompts is built.
   */
  public RatePrompts createPresenter() {
    return new RatePrompts(timeProviderProvider.get(), settingsRepository2Provider.get(), appPreferences2Provider.get(), typedPreferencesProvider.get(), appPreferencesProvider.get());
  }

  /**
   * Takes the same five providers in the same order as the constructor and adds no validation.
   */
  public static PresenterFactory create(Provider<TimeProvider> timeProviderProvider,
      Provider<SettingsRepository2> settingsRepository2Provider, Provider<AppPreferences2> appPreferences2Provider,
      Provider<TypedPreferences> typedPreferencesProvider, Provider<AppPreferences> appPreferencesProvider) {
    return new PresenterFactory(timeProviderProvider, settingsRepository2Provider, appPreferences2Provider, typedPreferencesProvider, appPreferencesProvider);
  }
}
