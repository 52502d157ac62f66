/*
 * Builds a UserRefresher from a CloudApi and an AuthRepository obtained through two Providers. The
 * factory stores only the providers and constructs a new UserRefresher each time get() or
 * provide() is called.
 */
package com.zalvovik.domain.usecase;

import com.zalvovik.data.cloud.api.CloudApi;
import com.zalvovik.domain.repository.AuthRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CloudAndDomainFactory implements Factory<UserRefresher> {
    private final Provider<CloudApi> cloudApiProvider;
    private final Provider<AuthRepository> domainProvider;

    public CloudAndDomainFactory(Provider<CloudApi> api, Provider<AuthRepository> repo) {
        this.cloudApiProvider = api;
        this.domainProvider = repo;
    }

    @Override
    public UserRefresher get() {
        return provide();
    }

    public UserRefresher provide() {
        // Both dependencies are fetched in argument order: CloudApi, then AuthRepository.
        return new UserRefresher(cloudApiProvider.get(), domainProvider.get());
    }

    public static CloudAndDomainFactory create(Provider<CloudApi> api, Provider<AuthRepository> repo) {
        return new CloudAndDomainFactory(api, repo);
    }
}
