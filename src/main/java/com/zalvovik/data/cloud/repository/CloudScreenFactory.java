/*
 * Builds CountryRepository objects in two steps: the constructor takes the CloudApi and
 * CountryMapper, then CloudScreenInjector sets the repository's screenContext field from the
 * ResourceManager provider. Only after both steps is the repository returned.
 */
package com.zalvovik.data.cloud.repository;

import com.zalvovik.data.cloud.api.CloudApi;
import com.zalvovik.data.mapper.country.CountryMapper;
import com.zalvovik.screen.core.ResourceManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CloudScreenFactory implements Factory<CountryRepository> {
  private final Provider<CloudApi> apiProvider;

  private final Provider<CountryMapper> storeProvider;

  private final Provider<ResourceManager> screenProvider;

  public CloudScreenFactory(Provider<CloudApi> apiProvider,
      Provider<CountryMapper> storeProvider, Provider<ResourceManager> screenProvider) {
    this.apiProvider = apiProvider;
    this.storeProvider = storeProvider;
    this.screenProvider = screenProvider;
  }

  @Override
  public CountryRepository get() {
    return create();
  }

  public CountryRepository create() {
    CountryRepository instance = new CountryRepository(apiProvider.get(), storeProvider.get());
    // Must run before the return, or the repository handed out has no screenContext set by this
    // factory; the ResourceManager is read after the constructor's two providers.
    CloudScreenInjector.injectScreen(instance, screenProvider.get());
    return instance;
  }

  public static CloudScreenFactory newFactory(Provider<CloudApi> apiProvider,
      Provider<CountryMapper> storeProvider, Provider<ResourceManager> screenProvider) {
    return new CloudScreenFactory(apiProvider, storeProvider, screenProvider);
  }
}
