/*
 * Supplies ApplyPromocodeUseCase instances to Dagger from two stored providers, one for a CloudApi
 * and one for an AnalyticsTracker. The constructor or the static create only stores them. Each
 * get() call takes one value from each provider and passes both to a new use case.
 */
package com.zalvovik.domain.usecase.cart;

import com.zalvovik.domain.cart.ApplyPromocodeUseCase;

import com.zalvovik.analytics.AnalyticsTracker;
import com.zalvovik.data.cloud.api.CloudApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApplyPromocodeUseCaseFactory implements Factory<ApplyPromocodeUseCase> {
  private final Provider<CloudApi> clientProvider;

  /**
   * Supplies the AnalyticsTracker passed as the use case's second constructor argument.
   */
  private final Provider<AnalyticsTracker> settingsProvider;

  public ApplyPromocodeUseCaseFactory(Provider<CloudApi> clientProvider,
      Provider<AnalyticsTracker> settingsProvider) {
    this.clientProvider = clientProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public ApplyPromocodeUseCase get() {
    return new ApplyPromocodeUseCase(clientProvider.get(), settingsProvider.get());
  }

  public static ApplyPromocodeUseCaseFactory create(Provider<CloudApi> clientProvider,
      Provider<AnalyticsTracker> settingsProvider) {
    return new ApplyPromocodeUseCaseFactory(clientProvider, settingsProvider);
  }
}
