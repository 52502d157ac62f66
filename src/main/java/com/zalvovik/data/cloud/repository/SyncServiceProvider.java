/*
 * Creates FeedRepository from a FeedApi, a FeedPaginatorMapper, an AppPreferences2, a FilterMapper
 * and a CurrencyRateRepository. get forwards to provideSyncService, which resolves all five
 * providers left to right in field order and passes them to the constructor, yielding a new
 * repository per call.
 */
package com.zalvovik.data.cloud.repository;

import com.zalvovik.data.cloud.api.FeedApi;
import com.zalvovik.data.mapper.store.FeedPaginatorMapper;
import com.zalvovik.data.mapper.config.FilterMapper;
import com.zalvovik.domain.repository.CurrencyRateRepository;
import com.zalvovik.domain.preferences.AppPreferences2;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SyncServiceProvider implements Factory<FeedRepository> {
  private final Provider<FeedApi> apiProvider;

  /**
   * Supplies the FeedPaginatorMapper, passed second; ProfileSynchronizerProvider takes the same
   * type.
   */
  private final Provider<FeedPaginatorMapper> dataProvider;

  /**
   * Supplies AppPreferences2, not the AppPreferences type taken by other factories here.
   */
  private final Provider<AppPreferences2> domainProvider;

  /**
   * Supplies the FilterMapper, passed fourth.
   */
  private final Provider<FilterMapper> storageProvider;

  /**
   * Supplies a CurrencyRateRepository, another repository handed into this one, passed last.
   */
  private final Provider<CurrencyRateRepository> settingsProvider;

  public SyncServiceProvider(Provider<FeedApi> apiProvider,
      Provider<FeedPaginatorMapper> dataProvider, Provider<AppPreferences2> domainProvider,
      Provider<FilterMapper> storageProvider,
      Provider<CurrencyRateRepository> settingsProvider) {
    this.apiProvider = apiProvider;
    this.dataProvider = dataProvider;
    this.domainProvider = domainProvider;
    this.storageProvider = storageProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public FeedRepository get() {
    return provideSyncService();
  }

  public static SyncServiceProvider create(Provider<FeedApi> apiProvider,
      Provider<FeedPaginatorMapper> dataProvider, Provider<AppPreferences2> domainProvider,
      Provider<FilterMapper> storageProvider,
      Provider<CurrencyRateRepository> settingsProvider) {
    return new SyncServiceProvider(apiProvider, dataProvider, domainProvider, storageProvider, settingsProvider);
  }

  public FeedRepository provideSyncService() {
    return new FeedRepository(apiProvider.get(), dataProvider.get(), domainProvider.get(), storageProvider.get(), settingsProvider.get());
  }
}
