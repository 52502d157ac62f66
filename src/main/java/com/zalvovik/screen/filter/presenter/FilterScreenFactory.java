/*
 * Produces a new ChipsMapper each time get or providePresenter is called, built from a
 * ResourceManager and a SessionStore taken from two stored Providers. Despite the method name, the
 * result type is ChipsMapper.
 */
package com.zalvovik.screen.filter.presenter;

import com.zalvovik.domain.preferences.SessionStore;
import com.zalvovik.screen.core.ResourceManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FilterScreenFactory implements Factory {
  private final Provider<ResourceManager> coreProvider;

  private final Provider<SessionStore> domainProvider;

  @Override public Object get() {
    return providePresenter();
  }

  public FilterScreenFactory(Provider<ResourceManager> coreProvider,
      Provider<SessionStore> domainProvider) {
    this.coreProvider = coreProvider;
    this.domainProvider = domainProvider;
  }

  public ChipsMapper providePresenter() {
    // The providers are read only here, so both dependencies are fetched for each new ChipsMapper
    // rather than once at construction.
    return new ChipsMapper(coreProvider.get(), domainProvider.get());
  }

  public static FilterScreenFactory create(Provider<ResourceManager> coreProvider,
      Provider<SessionStore> domainProvider) {
    return new FilterScreenFactory(coreProvider, domainProvider);
  }
}
