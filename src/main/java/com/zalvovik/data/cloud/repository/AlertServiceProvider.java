/*
 * Constructs PaymentCloudSourceImpl directly from an AppPreferences, a Context and a PaymentApi,
 * with no module involved. get forwards to provideAlertService, which resolves the three providers
 * left to right and calls the constructor, so each call yields a new instance.
 */
package com.zalvovik.data.cloud.repository;

import android.content.Context;
import com.zalvovik.data.cloud.api.PaymentApi;
import com.zalvovik.domain.preferences.AppPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AlertServiceProvider implements Factory<PaymentCloudSourceImpl> {
  private final Provider<AppPreferences> domainProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PaymentApi> apiProvider;

  public AlertServiceProvider(Provider<AppPreferences> domainProvider,
      Provider<Context> contextProvider, Provider<PaymentApi> apiProvider) {
    this.domainProvider = domainProvider;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public PaymentCloudSourceImpl get() {
    return provideAlertService();
  }

  public static AlertServiceProvider create(Provider<AppPreferences> domainProvider,
      Provider<Context> contextProvider, Provider<PaymentApi> apiProvider) {
    return new AlertServiceProvider(domainProvider, contextProvider, apiProvider);
  }

  public PaymentCloudSourceImpl provideAlertService() {
    // No null check is needed here because new never yields null; whatever the providers return is
    // passed straight to the constructor.
    return new PaymentCloudSourceImpl(domainProvider.get(), contextProvider.get(), apiProvider.get());
  }
}
