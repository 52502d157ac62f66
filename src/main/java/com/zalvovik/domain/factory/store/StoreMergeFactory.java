/*
 * Supplies RecentAndCachedProductsUseCase to Dagger by pairing a WishlistRepository provider with
 * an AuthRepository provider, both held unresolved until get().
 */
package com.zalvovik.domain.factory.store;

import com.zalvovik.domain.repository.AuthRepository;
import com.zalvovik.domain.repository.WishlistRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreMergeFactory implements Factory<RecentAndCachedProductsUseCase> {
    private final Provider<WishlistRepository> repositoryProvider;

    private final Provider<AuthRepository> configProvider;

    public StoreMergeFactory(Provider<WishlistRepository> repositoryProvider,
            Provider<AuthRepository> configProvider) {
        this.repositoryProvider = repositoryProvider;
        this.configProvider = configProvider;
    }

    @Override
    public RecentAndCachedProductsUseCase get() {
        // The wishlist repository is resolved before the auth repository because arguments
        // evaluate left to right, and the two must stay in the use case constructor's parameter
        // order.
        return new RecentAndCachedProductsUseCase(repositoryProvider.get(), configProvider.get());
    }

    public static StoreMergeFactory create(Provider<WishlistRepository> repositoryProvider,
            Provider<AuthRepository> configProvider) {
        return new StoreMergeFactory(repositoryProvider, configProvider);
    }
}
