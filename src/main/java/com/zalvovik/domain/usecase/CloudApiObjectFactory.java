/*
 * Supplies an EmailSubscriptionUpdater that depends only on a CloudApi from a Provider; get()
 * forwards to provide(), which creates a new updater on every call.
 */
package com.zalvovik.domain.usecase;

import com.zalvovik.data.cloud.api.CloudApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CloudApiObjectFactory implements Factory<EmailSubscriptionUpdater> {
    private final Provider<CloudApi> cloudApiProvider;

    public CloudApiObjectFactory(Provider<CloudApi> api) {
        this.cloudApiProvider = api;
    }

    @Override
    public EmailSubscriptionUpdater get() {
        return provide();
    }

    public EmailSubscriptionUpdater provide() {
        // The CloudApi is taken from the provider at the moment of the call.
        return new EmailSubscriptionUpdater(cloudApiProvider.get());
    }

    public static CloudApiObjectFactory create(Provider<CloudApi> api) {
        return new CloudApiObjectFactory(api);
    }
}
