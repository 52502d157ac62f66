/*
 * Supplies Dagger with GetReservation objects, each built around a BasketRepository2 pulled from
 * the stored provider. get() forwards to create(), so every request constructs a new instance.
 */
package com.zalvovik.domain.factories.repository;

import com.zalvovik.domain.repository.BasketRepository2;

public final class CacheRepositoryFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<BasketRepository2> settingsProvider;

    public CacheRepositoryFactory(javax.inject.Provider<BasketRepository2> provider) {
        this.settingsProvider = provider;
    }

    @Override
    public Object get() {
        return create();
    }

    /**
     * The repository is fetched when the object is built, so the provider decides whether callers
     * share one repository.
     */
    public GetReservation create() {
        return new GetReservation(this.settingsProvider.get());
    }

    public static CacheRepositoryFactory create(javax.inject.Provider<BasketRepository2> provider) {
        return new CacheRepositoryFactory(provider);
    }
}
