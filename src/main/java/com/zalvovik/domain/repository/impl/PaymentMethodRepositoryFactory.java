/*
 * Builds PaymentMethodRepository objects for Dagger out of a PaymentRemoteSource, the SessionStore
 * and a SettingsRepository2. The constructor or create only stores the three providers, and get
 * hands off to newInstance, which resolves each one and calls the repository constructor.
 */
package com.zalvovik.domain.repository.impl;

public final class PaymentMethodRepositoryFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<com.zalvovik.data.cloud.sources.PaymentRemoteSource> paymentRemoteSourceProvider;

  /**
   * The same provider type feeds AuthRepositoryImplFactory and ExperimentsManagerFactory, so these
   * classes can share one SessionStore if the binding supplies one.
   */
  private final javax.inject.Provider<com.zalvovik.domain.preferences.SessionStore> sessionStoreProvider;

  private final javax.inject.Provider<com.zalvovik.domain.repository.SettingsRepository2> settingsRepositoryProvider;

  public PaymentMethodRepositoryFactory(
      javax.inject.Provider<com.zalvovik.data.cloud.sources.PaymentRemoteSource> paymentRemoteSourceProvider,
      javax.inject.Provider<com.zalvovik.domain.preferences.SessionStore> sessionStoreProvider,
      javax.inject.Provider<com.zalvovik.domain.repository.SettingsRepository2> settingsRepositoryProvider) {
    this.paymentRemoteSourceProvider = paymentRemoteSourceProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public PaymentMethodRepository newInstance() {
    // The order is remote source, session store, then settings, and every call resolves the three
    // providers again and returns a new repository.
    return new PaymentMethodRepository(paymentRemoteSourceProvider.get(), sessionStoreProvider.get(), settingsRepositoryProvider.get());
  }

  public static PaymentMethodRepositoryFactory create(
      javax.inject.Provider<com.zalvovik.data.cloud.sources.PaymentRemoteSource> paymentRemoteSourceProvider,
      javax.inject.Provider<com.zalvovik.domain.preferences.SessionStore> sessionStoreProvider,
      javax.inject.Provider<com.zalvovik.domain.repository.SettingsRepository2> settingsRepositoryProvider) {
    return new PaymentMethodRepositoryFactory(paymentRemoteSourceProvider, sessionStoreProvider, settingsRepositoryProvider);
  }
}
