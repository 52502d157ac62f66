/*
 * Builds ProfileSyncUseCase for Dagger from six dependency providers. The constructor and the
 * static create() only store the providers. Nothing is resolved until get(), which pulls one
 * instance from each provider and passes them straight to the use case constructor.
 */
package com.zalvovik.domain.factory.cache;

import com.zalvovik.analytics.UserTagsTracker;
import com.zalvovik.data.cloud.api.CloudApi;
import com.zalvovik.data.mapper.country.CountryMapper;
import com.zalvovik.data.mapper.currency.CurrencyMapper;
import com.zalvovik.domain.repository.ProductRepository;
import com.zalvovik.domain.preferences.AppPreferences2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheFactory implements Factory<ProfileSyncUseCase> {
    private final Provider<CloudApi> apiProvider;

    private final Provider<AppPreferences2> modelProvider;

    private final Provider<CountryMapper> storeProvider;

    private final Provider<CurrencyMapper> cacheProvider;

    private final Provider<UserTagsTracker> contextProvider;

    private final Provider<ProductRepository> configProvider;

    public CacheFactory(Provider<CloudApi> apiProvider, Provider<AppPreferences2> modelProvider,
            Provider<CountryMapper> storeProvider, Provider<CurrencyMapper> cacheProvider,
            Provider<UserTagsTracker> contextProvider, Provider<ProductRepository> configProvider) {
        this.apiProvider = apiProvider;
        this.modelProvider = modelProvider;
        this.storeProvider = storeProvider;
        this.cacheProvider = cacheProvider;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public ProfileSyncUseCase get() {
        // Arguments are positional and Java evaluates them left to right. The providers are
        // therefore queried in the order API, preferences, country mapper, currency mapper,
        // tracker, repository, and this order must match ProfileSyncUseCase's constructor
        // parameters.
        return new ProfileSyncUseCase(apiProvider.get(), modelProvider.get(), storeProvider.get(), cacheProvider.get(), contextProvider.get(), configProvider.get());
    }

    public static CacheFactory create(Provider<CloudApi> apiProvider, Provider<AppPreferences2> modelProvider,
            Provider<CountryMapper> storeProvider, Provider<CurrencyMapper> cacheProvider,
            Provider<UserTagsTracker> contextProvider, Provider<ProductRepository> configProvider) {
        // Static entry point equivalent to the constructor. It performs no null checks, so a
        // missing provider fails with NullPointerException only when get() is called.
        return new CacheFactory(apiProvider, modelProvider, storeProvider, cacheProvider, contextProvider, configProvider);

    }
}
