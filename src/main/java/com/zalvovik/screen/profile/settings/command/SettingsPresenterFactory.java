/*
 * Builds SettingsPresenter instances from eight providers, one for each constructor argument. The
 * instance method get passes straight to createPresenter, which reads every provider at call time
 * and hands the results to the presenter constructor. The static create method does the same job
 * as calling the constructor. Calls share no state except the providers.
 */
package com.zalvovik.screen.profile.settings.command;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.zalvovik.domain.auth.LogoutManager;
import com.zalvovik.domain.repository.MapRepository;
import com.zalvovik.domain.preferences.AppPreferences2;
import com.zalvovik.screen.core.ResourceManager;
import com.zalvovik.screen.core.navigation.Navigator;
import com.zalvovik.screen.profile.settings.view.SettingsView;
import com.zalvovik.screen.personalization.PersonalizationManager;
import com.zalvovik.elm.ProgramBuilder;

public final class SettingsPresenterFactory implements Factory<SettingsPresenter> {
  private final Provider<SettingsView> viewProvider;

  private final Provider<AppPreferences2> appPreferences;

  private final Provider<MapRepository> mapRepository;

  private final Provider<LogoutManager> logoutManager;

  private final Provider<PersonalizationManager> personalizationManager;

  private final Provider<Navigator> navigator;

  private final Provider<ResourceManager> resourceManager;

  private final Provider<ProgramBuilder> programBuilder;

  /**
   * Each call builds a new SettingsPresenter and never caches one, so repeated calls give distinct
   * presenters even when the providers return shared dependencies.
   */
  @Override
  public SettingsPresenter get() {
    return createPresenter();
  }

  public SettingsPresenterFactory(Provider<SettingsView> viewProvider,
      Provider<AppPreferences2> appPreferences, Provider<MapRepository> mapRepository,
      Provider<LogoutManager> logoutManager, Provider<PersonalizationManager> personalizationManager,
      Provider<Navigator> navigator, Provider<ResourceManager> resourceManager,
      Provider<ProgramBuilder> programBuilder) {
    this.viewProvider = viewProvider;
    this.appPreferences = appPreferences;
    this.mapRepository = mapRepository;
    this.logoutManager = logoutManager;
    this.personalizationManager = personalizationManager;
    this.navigator = navigator;
    this.resourceManager = resourceManager;
    this.programBuilder = programBuilder;
  }

  public SettingsPresenter createPresenter() {
    // The providers are read here, not in the constructor, so a dependency is obtained only when a
    // presenter is built, and each build calls every provider exactly once.
    return new SettingsPresenter(viewProvider.get(), appPreferences.get(), mapRepository.get(), logoutManager.get(), personalizationManager.get(), navigator.get(), resourceManager.get(), programBuilder.get());
  }

  /**
   * Takes the same providers in the same order as the constructor.
   */
  public static SettingsPresenterFactory create(Provider<SettingsView> viewProvider,
      Provider<AppPreferences2> appPreferences, Provider<MapRepository> mapRepository,
      Provider<LogoutManager> logoutManager, Provider<PersonalizationManager> personalizationManager,
      Provider<Navigator> navigator, Provider<ResourceManager> resourceManager,
      Provider<ProgramBuilder> programBuilder) {
    return new SettingsPresenterFactory(viewProvider, appPreferences, mapRepository, logoutManager, personalizationManager, navigator, resourceManager, programBuilder);
  }
}
