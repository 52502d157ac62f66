/*
 * Supplies RecentProductsUseCase to Dagger from a WishlistRepository provider. Holding the
 * provider rather than a repository defers resolution until get(), so creating the factory never
 * touches the repository binding.
 */
package com.zalvovik.domain.factory.store;

import com.zalvovik.domain.repository.WishlistRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreIndexFactory implements Factory<RecentProductsUseCase> {
    private final Provider<WishlistRepository> repositoryProvider;

    public StoreIndexFactory(Provider<WishlistRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public RecentProductsUseCase get() {
        return new RecentProductsUseCase(repositoryProvider.get());
    }

    public static StoreIndexFactory create(Provider<WishlistRepository> repositoryProvider) {
        return new StoreIndexFactory(repositoryProvider);
    }
}
