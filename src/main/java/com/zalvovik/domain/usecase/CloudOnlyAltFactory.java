/*
 * Creates a SuggestionsSearch wired to a CloudApi pulled from a Provider, with get() delegating to
 * provide() and a fresh instance on each call.
 */
package com.zalvovik.domain.usecase;

import com.zalvovik.data.cloud.api.CloudApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CloudOnlyAltFactory implements Factory<SuggestionsSearch> {
    private final Provider<CloudApi> cloudApiProvider;

    public CloudOnlyAltFactory(Provider<CloudApi> api) {
        this.cloudApiProvider = api;
    }

    @Override
    public SuggestionsSearch get() {
        return provide();
    }

    public SuggestionsSearch provide() {
        // The dependency lookup happens here, so constructing the factory does not touch the
        // CloudApi.
        return new SuggestionsSearch(cloudApiProvider.get());
    }

    public static CloudOnlyAltFactory create(Provider<CloudApi> api) {
        return new CloudOnlyAltFactory(api);
    }
}
