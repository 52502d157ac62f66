/*
 * Supplies GenderUpdateUseCase to Dagger by holding a preferences provider and an API provider and
 * resolving both each time get() runs.
 */
package com.zalvovik.domain.factory.cache;

import com.zalvovik.data.cloud.api.CloudApi;
import com.zalvovik.domain.preferences.AppPreferences2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheReaderFactory implements Factory<GenderUpdateUseCase> {
    private final Provider<AppPreferences2> modelProvider;

    private final Provider<CloudApi> apiProvider;

    public CacheReaderFactory(Provider<AppPreferences2> modelProvider, Provider<CloudApi> apiProvider) {
        this.modelProvider = modelProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public GenderUpdateUseCase get() {
        // Preferences are resolved before the API because arguments evaluate left to right, and
        // each call returns a new use case instance.
        return new GenderUpdateUseCase(modelProvider.get(), apiProvider.get());
    }

    public static CacheReaderFactory create(Provider<AppPreferences2> modelProvider,
            Provider<CloudApi> apiProvider) {
        return new CacheReaderFactory(modelProvider, apiProvider);
    }
}
