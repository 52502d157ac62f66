/*
 * Builds a PersonalizationManager from a CloudApi and a SessionStore. Each is fetched from its
 * provider at the moment get or createRepository is called, so every call yields a separate
 * manager object.
 */
package com.zalvovik.screen.personalization;

import com.zalvovik.data.cloud.api.CloudApi;
import com.zalvovik.domain.preferences.SessionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudRepository_Factory implements Factory {

  private final Provider<CloudApi> cloudApiProvider;

  private final Provider<SessionStore> userPreferencesProvider;

  public CloudRepository_Factory(Provider<CloudApi> cloudApiProvider, Provider<SessionStore> userPreferencesProvider) {

    this.cloudApiProvider = cloudApiProvider;
    this.userPreferencesProvider = userPreferencesProvider;

  }

  @Override
  public Object get() {
    return createRepository();
  }


  /**
   * get delegates here and returns the manager as Object, so a caller needing the concrete type
   * should call this method instead.
   */
  public PersonalizationManager createRepository() {
    return new PersonalizationManager(cloudApiProvider.get(), userPreferencesProvider.get());
  }

  
  public static CloudRepository_Factory create(Provider<CloudApi> cloudApiProvider,
      Provider<SessionStore> userPreferencesProvider) {
    return new CloudRepository_Factory(cloudApiProvider,userPreferencesProvider );
  }
}
