/*
 * Binds SettingsRepository to the result of the application module's provideSettingsRepository,
 * which receives an ExperimentsManager taken from an injected provider.
 */
package com.zalvovik.di;

import com.zalvovik.domain.repository.SettingsRepository;
import com.zalvovik.domain.repository.impl.ExperimentsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DomainServiceProvider implements Factory<SettingsRepository> {
  private final ApplicationComponent.ApplicationModule module;

  /**
   * Supplies the ExperimentsManager; it is not resolved until provideDomainService runs.
   */
  private final Provider<ExperimentsManager> provider;

  public DomainServiceProvider(ApplicationComponent.ApplicationModule module,
      Provider<ExperimentsManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SettingsRepository get() {
    return provideDomainService();
  }

  public static DomainServiceProvider of(ApplicationComponent.ApplicationModule module,
      Provider<ExperimentsManager> provider) {
    return new DomainServiceProvider(module, provider);
  }

  /**
   * Each call fetches a value from the provider and calls the module; a null repository makes
   * checkNotNull throw a NullPointerException.
   */
  public SettingsRepository provideDomainService() {
    return Preconditions.checkNotNull(module.provideSettingsRepository(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
