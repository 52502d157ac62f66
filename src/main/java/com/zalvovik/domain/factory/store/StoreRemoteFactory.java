/*
 * Supplies ProductListUseCase to Dagger from a SearchRemoteSource provider and a PerformanceTraces
 * provider, which the constructor and create() store without checking.
 */
package com.zalvovik.domain.factory.store;

import com.zalvovik.di.factories.PerformanceTraces;
import com.zalvovik.data.cloud.sources.SearchRemoteSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreRemoteFactory implements Factory<ProductListUseCase> {
    private final Provider<SearchRemoteSource> cloudProvider;

    private final Provider<PerformanceTraces> executorProvider;

    public StoreRemoteFactory(Provider<SearchRemoteSource> cloudProvider,
            Provider<PerformanceTraces> executorProvider) {
        this.cloudProvider = cloudProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public ProductListUseCase get() {
        // Each call resolves the remote source first, then PerformanceTraces, and passes both into
        // a new ProductListUseCase. If the first provider fails, the second is never queried.
        return new ProductListUseCase(cloudProvider.get(), executorProvider.get());
    }

    public static StoreRemoteFactory create(Provider<SearchRemoteSource> cloudProvider,
            Provider<PerformanceTraces> executorProvider) {
        return new StoreRemoteFactory(cloudProvider, executorProvider);
    }
}
