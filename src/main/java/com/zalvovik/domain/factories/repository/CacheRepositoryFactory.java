package com.zalvovik.domain.factories.repository;

import com.zalvovik.domain.repository.BasketRepository2;

public final class CacheRepositoryFactory implements a.a.c_2 {
    private final javax.a.a_2<BasketRepository2> settingsProvider;

    public CacheRepositoryFactory(javax.a.a_2<BasketRepository2> provider) {
        this.settingsProvider = provider;
    }

    @Override
    public Object get() {
        return create();
    }

    /**
     * Returns a new GetReservation per call, reading the BasketRepository2 from the provider each
     * time instead of keeping it.
     */
    public GetReservation create() {
        return new GetReservation(this.settingsProvider.get());
    }

    public static CacheRepositoryFactory create(javax.a.a_2<BasketRepository2> provider) {
        return new CacheRepositoryFactory(provider);
    }
}
