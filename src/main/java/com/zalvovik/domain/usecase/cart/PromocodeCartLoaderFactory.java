/*
 * Builds PromocodeCartLoader instances for Dagger from three stored providers: a CloudApi, a
 * CartRepository and a SettingsRepository2. Each get() call takes one value from every provider,
 * in that order, and passes them to a new loader.
 */
package com.zalvovik.domain.usecase.cart;

import com.zalvovik.domain.cart.PromocodeCartLoader;

import com.zalvovik.data.cloud.api.CloudApi;
import com.zalvovik.domain.repository.CartRepository;
import com.zalvovik.domain.repository.SettingsRepository2;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PromocodeCartLoaderFactory implements Factory<PromocodeCartLoader> {
  /**
   * Supplies the CloudApi passed first, ahead of the CartRepository from entityProvider.
   */
  private final Provider<CloudApi> clientProvider;

  private final Provider<CartRepository> entityProvider;

  private final Provider<SettingsRepository2> settingsRepositoryProvider;

  public PromocodeCartLoaderFactory(Provider<CloudApi> clientProvider,
      Provider<CartRepository> entityProvider,
      Provider<SettingsRepository2> settingsRepositoryProvider) {
    this.clientProvider = clientProvider;
    this.entityProvider = entityProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  /**
   * Nothing is cached, so each call returns a separate loader. Whether its three collaborators are
   * shared is decided by each provider's own binding.
   */
  @Override
  public PromocodeCartLoader get() {
    return new PromocodeCartLoader(clientProvider.get(), entityProvider.get(), settingsRepositoryProvider.get());
  }

  public static PromocodeCartLoaderFactory create(Provider<CloudApi> clientProvider,
      Provider<CartRepository> entityProvider,
      Provider<SettingsRepository2> settingsRepositoryProvider) {
    return new PromocodeCartLoaderFactory(clientProvider, entityProvider, settingsRepositoryProvider);
  }
}
