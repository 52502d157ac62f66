/*
 * Supplies CloudMerchantFeedFetcher to Dagger from a single SearchRemoteSource provider. The
 * provider is queried on every get() call, so whether fetchers share one remote source depends on
 * that provider's binding, not on this class.
 */
package com.zalvovik.domain.factory.cloud;

import com.zalvovik.data.cloud.sources.SearchRemoteSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudFactory implements Factory<CloudMerchantFeedFetcher> {
    private final Provider<SearchRemoteSource> cloudProvider;

    public CloudFactory(Provider<SearchRemoteSource> cloudProvider) {
        this.cloudProvider = cloudProvider;
    }

    @Override
    public CloudMerchantFeedFetcher get() {
        return new CloudMerchantFeedFetcher(cloudProvider.get());
    }

    public static CloudFactory create(Provider<SearchRemoteSource> cloudProvider) {
        return new CloudFactory(cloudProvider);
    }
}
