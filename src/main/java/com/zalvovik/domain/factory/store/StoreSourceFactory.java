/*
 * Supplies GetAvailableColorsUseCase to Dagger from a SearchRepository2 provider, the same
 * dependency type the product-request factory uses. The repository is requested again on every
 * get(), which yields a new use case each time.
 */
package com.zalvovik.domain.factory.store;

import com.zalvovik.domain.repository.SearchRepository2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreSourceFactory implements Factory<GetAvailableColorsUseCase> {
    private final Provider<SearchRepository2> clientProvider;

    public StoreSourceFactory(Provider<SearchRepository2> clientProvider) {
        this.clientProvider = clientProvider;
    }

    @Override
    public GetAvailableColorsUseCase get() {
        return new GetAvailableColorsUseCase(clientProvider.get());
    }

    public static StoreSourceFactory create(Provider<SearchRepository2> clientProvider) {
        return new StoreSourceFactory(clientProvider);
    }
}
