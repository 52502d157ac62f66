/*
 * Supplies Dagger with CancelReservation objects built from a BasketRepository2 taken from the
 * stored provider. get() forwards to create(), so each request constructs a new instance.
 */
package com.zalvovik.domain.factories.repository;

import com.zalvovik.domain.repository.BasketRepository2;

public final class SettingsRepositoryFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<BasketRepository2> settingsProvider;

    public SettingsRepositoryFactory(javax.inject.Provider<BasketRepository2> provider) {
        this.settingsProvider = provider;
    }

    @Override
    public Object get() {
        return create();
    }

    /**
     * The repository is looked up at build time rather than in the constructor, so a provider can
     * defer or scope its creation.
     */
    public CancelReservation create() {
        return new CancelReservation(this.settingsProvider.get());
    }

    public static SettingsRepositoryFactory create(javax.inject.Provider<BasketRepository2> provider) {
        return new SettingsRepositoryFactory(provider);
    }
}
