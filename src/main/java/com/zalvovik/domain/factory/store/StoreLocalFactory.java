/*
 * Supplies ProductRequestUseCase to Dagger from a SearchRepository2 provider, resolved on each
 * get() call. Every call yields a distinct use case, while sharing of the repository is governed
 * by the provider's scope.
 */
package com.zalvovik.domain.factory.store;

import com.zalvovik.domain.repository.SearchRepository2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreLocalFactory implements Factory<ProductRequestUseCase> {
    private final Provider<SearchRepository2> clientProvider;

    public StoreLocalFactory(Provider<SearchRepository2> clientProvider) {
        this.clientProvider = clientProvider;
    }

    @Override
    public ProductRequestUseCase get() {
        return new ProductRequestUseCase(clientProvider.get());
    }

    public static StoreLocalFactory create(Provider<SearchRepository2> clientProvider) {
        return new StoreLocalFactory(clientProvider);
    }
}
