/*
 * Supplies CartAddUseCase to Dagger from a CartRepository provider. The provider is queried only
 * inside get(), and each call constructs a new use case around the repository it returns.
 */
package com.zalvovik.domain.factory.store;

import com.zalvovik.domain.repository.CartRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreFactory implements Factory<CartAddUseCase> {
    private final Provider<CartRepository> dataProvider;

    public StoreFactory(Provider<CartRepository> dataProvider) {
        this.dataProvider = dataProvider;
    }

    @Override
    public CartAddUseCase get() {
        return new CartAddUseCase(dataProvider.get());
    }

    public static StoreFactory create(Provider<CartRepository> dataProvider) {
        return new StoreFactory(dataProvider);
    }
}
