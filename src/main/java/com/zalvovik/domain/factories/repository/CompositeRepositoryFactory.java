/*
 * Supplies Dagger with CreateReservation objects, which depend on three collaborators: a
 * BasketRepository2, a ProductRepository and a SessionStore. The providers are stored unchanged by
 * the constructor, and each is queried once per create() call. get() forwards to create(), so
 * every request builds a fresh object from whatever the three providers yield at that moment.
 */
package com.zalvovik.domain.factories.repository;

import com.zalvovik.domain.repository.BasketRepository2;
import com.zalvovik.domain.repository.ProductRepository;
import com.zalvovik.domain.preferences.SessionStore;

public final class CompositeRepositoryFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<BasketRepository2> settingsProvider;
    private final javax.inject.Provider<ProductRepository> accountProvider;
    private final javax.inject.Provider<SessionStore> preferencesProvider;

    public CompositeRepositoryFactory(javax.inject.Provider<BasketRepository2> settingsProvider, javax.inject.Provider<ProductRepository> accountProvider, javax.inject.Provider<SessionStore> preferencesProvider) {
        this.settingsProvider = settingsProvider;
        this.accountProvider = accountProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Object get() {
        return create();
    }

    /**
     * Arguments are passed in the order basket repository, product repository, session store. That
     * order must match the CreateReservation constructor. Each provider is asked again on every
     * call, so scoping is left entirely to the providers.
     */
    public CreateReservation create() {
        return new CreateReservation(this.settingsProvider.get(), this.accountProvider.get(), this.preferencesProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor, taking the providers in the same order.
     */
    public static CompositeRepositoryFactory create(javax.inject.Provider<BasketRepository2> settingsProvider, javax.inject.Provider<ProductRepository> accountProvider, javax.inject.Provider<SessionStore> preferencesProvider) {
        return new CompositeRepositoryFactory(settingsProvider, accountProvider, preferencesProvider);
    }
}
