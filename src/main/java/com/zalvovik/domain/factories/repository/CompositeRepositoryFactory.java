package com.zalvovik.domain.factories.repository;

import com.zalvovik.domain.repository.BasketRepository2;
import com.zalvovik.domain.repository.ProductRepository;
import com.zalvovik.domain.preferences.SessionStore;

public final class CompositeRepositoryFactory implements a.a.c_2 {
    private final javax.a.a_2<BasketRepository2> settingsProvider;
    private final javax.a.a_2<ProductRepository> accountProvider;
    private final javax.a.a_2<SessionStore> preferencesProvider;

    public CompositeRepositoryFactory(javax.a.a_2<BasketRepository2> settingsProvider, javax.a.a_2<ProductRepository> accountProvider, javax.a.a_2<SessionStore> preferencesProvider) {
        this.settingsProvider = settingsProvider;
        this.accountProvider = accountProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Object get() {
        return create();
    }

    /**
     * Each call builds a fresh CreateReservation and queries each of the three providers once.
     * Arguments follow the constructor order: basket repository, product repository, then session
     * store.
     */
    public CreateReservation create() {
        return new CreateReservation(this.settingsProvider.get(), this.accountProvider.get(), this.preferencesProvider.get());
    }

    /**
     * Static shorthand for the constructor, taking the providers in the same order as the instance
     * fields.
     */
    public static CompositeRepositoryFactory create(javax.a.a_2<BasketRepository2> settingsProvider, javax.a.a_2<ProductRepository> accountProvider, javax.a.a_2<SessionStore> preferencesProvider) {
        return new CompositeRepositoryFactory(settingsProvider, accountProvider, preferencesProvider);
    }
}
