/*
 * Supplies MerchantFeedUseCase to Dagger by combining a remote search source, a session store and
 * a product repository. The three providers are stored unchanged and resolved only inside get().
 */
package com.zalvovik.domain.factory.cloud;

import com.zalvovik.data.cloud.sources.SearchRemoteSource;
import com.zalvovik.domain.repository.ProductRepository;
import com.zalvovik.domain.preferences.SessionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionFactory implements Factory<MerchantFeedUseCase> {
    private final Provider<SearchRemoteSource> cloudProvider;

    private final Provider<SessionStore> sessionProvider;

    private final Provider<ProductRepository> configProvider;

    public SessionFactory(Provider<SearchRemoteSource> cloudProvider, Provider<SessionStore> sessionProvider,
            Provider<ProductRepository> configProvider) {
        this.cloudProvider = cloudProvider;
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
    }

    @Override
    public MerchantFeedUseCase get() {
        // Each call queries all three providers in argument order, remote source first, and hands
        // the results to a newly built MerchantFeedUseCase.
        return new MerchantFeedUseCase(cloudProvider.get(), sessionProvider.get(), configProvider.get());
    }

    public static SessionFactory create(Provider<SearchRemoteSource> cloudProvider,
            Provider<SessionStore> sessionProvider, Provider<ProductRepository> configProvider) {
        // Static shortcut to the constructor. A null provider is accepted here and fails only when
        // get() dereferences it.
        return new SessionFactory(cloudProvider, sessionProvider, configProvider);
    }
}
