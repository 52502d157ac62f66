/*
 * Builds a ReservationRepository from the CloudApi alone: get forwards to provideSettingsService,
 * which takes one CloudApi from apiProvider and constructs a new repository, so this factory
 * shares no instance between calls.
 */
package com.zalvovik.data.cloud.repository;

import com.zalvovik.data.cloud.api.CloudApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettingsServiceProvider implements Factory<ReservationRepository> {
  private final Provider<CloudApi> apiProvider;

  public SettingsServiceProvider(Provider<CloudApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ReservationRepository get() {
    return provideSettingsService();
  }

  public static SettingsServiceProvider create(Provider<CloudApi> apiProvider) {
    return new SettingsServiceProvider(apiProvider);
  }

  public ReservationRepository provideSettingsService() {
    return new ReservationRepository(apiProvider.get());
  }
}
