/*
 * Builds LoyaltyCloudRepository from a LoyaltyApi, a SessionStore and two mappers, resolved
 * through providers each time get calls provideReportService. The constructor is called directly,
 * so every call yields a new repository, and the providers are read in field order.
 */
package com.zalvovik.data.cloud.repository;

import com.zalvovik.data.cloud.api.LoyaltyApi;
import com.zalvovik.data.mapper.bonus.BonusHistoryItemMapper;
import com.zalvovik.data.auth.policy.LoyaltyBonusMapper;
import com.zalvovik.domain.preferences.SessionStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReportServiceProvider implements Factory<LoyaltyCloudRepository> {
  private final Provider<LoyaltyApi> apiProvider;

  /**
   * Supplies the SessionStore, passed second to the constructor.
   */
  private final Provider<SessionStore> domainProvider;

  /**
   * Supplies BonusHistoryItemMapper, passed third.
   */
  private final Provider<BonusHistoryItemMapper> storageProvider;

  /**
   * Supplies LoyaltyBonusMapper, passed last.
   */
  private final Provider<LoyaltyBonusMapper> settingsProvider;

  public ReportServiceProvider(Provider<LoyaltyApi> apiProvider,
      Provider<SessionStore> domainProvider,
      Provider<BonusHistoryItemMapper> storageProvider,
      Provider<LoyaltyBonusMapper> settingsProvider) {
    this.apiProvider = apiProvider;
    this.domainProvider = domainProvider;
    this.storageProvider = storageProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public LoyaltyCloudRepository get() {
    return provideReportService();
  }

  public static ReportServiceProvider create(Provider<LoyaltyApi> apiProvider,
      Provider<SessionStore> domainProvider,
      Provider<BonusHistoryItemMapper> storageProvider,
      Provider<LoyaltyBonusMapper> settingsProvider) {
    return new ReportServiceProvider(apiProvider, domainProvider, storageProvider, settingsProvider);
  }

  public LoyaltyCloudRepository provideReportService() {
    // Four provider reads happen before construction, LoyaltyApi first and LoyaltyBonusMapper
    // last; ShippingApiProvider is the factory here that yields LoyaltyApi.
    return new LoyaltyCloudRepository(apiProvider.get(), domainProvider.get(), storageProvider.get(), settingsProvider.get());
  }
}
