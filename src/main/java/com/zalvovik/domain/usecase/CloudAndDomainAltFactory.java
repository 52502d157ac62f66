/*
 * Creates an EmailSubscriptionChecker from a CloudApi and an AuthRepository, each supplied by its
 * own Provider. Both are resolved only when get() or provide() runs, and every call builds a new
 * checker.
 */
package com.zalvovik.domain.usecase;

import com.zalvovik.data.cloud.api.CloudApi;
import com.zalvovik.domain.repository.AuthRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CloudAndDomainAltFactory implements Factory<EmailSubscriptionChecker> {
    private final Provider<CloudApi> cloudApiProvider;
    /**
     * Supplies the AuthRepository, which is passed as the second constructor argument.
     */
    private final Provider<AuthRepository> domainProvider;

    public CloudAndDomainAltFactory(Provider<CloudApi> api, Provider<AuthRepository> repo) {
        this.cloudApiProvider = api;
        this.domainProvider = repo;
    }

    @Override
    public EmailSubscriptionChecker get() {
        return provide();
    }

    public EmailSubscriptionChecker provide() {
        // CloudApi goes first and AuthRepository second, matching the order the providers were
        // given in.
        return new EmailSubscriptionChecker(cloudApiProvider.get(), domainProvider.get());
    }

    public static CloudAndDomainAltFactory create(Provider<CloudApi> api, Provider<AuthRepository> repo) {
        return new CloudAndDomainAltFactory(api, repo);
    }
}
