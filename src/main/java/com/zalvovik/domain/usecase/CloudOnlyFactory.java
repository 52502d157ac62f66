/*
 * Produces an ExperimentsLoader from a CloudApi held behind a Provider; each get() or provide()
 * call constructs a new loader.
 */
package com.zalvovik.domain.usecase;

import com.zalvovik.data.cloud.api.CloudApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CloudOnlyFactory implements Factory<ExperimentsLoader> {
    private final Provider<CloudApi> cloudApiProvider;

    public CloudOnlyFactory(Provider<CloudApi> api) {
        this.cloudApiProvider = api;
    }

    @Override
    public ExperimentsLoader get() {
        return provide();
    }

    public ExperimentsLoader provide() {
        // The CloudApi is resolved on each call rather than stored when the factory is built.
        return new ExperimentsLoader(cloudApiProvider.get());
    }

    public static CloudOnlyFactory create(Provider<CloudApi> api) {
        return new CloudOnlyFactory(api);
    }
}
