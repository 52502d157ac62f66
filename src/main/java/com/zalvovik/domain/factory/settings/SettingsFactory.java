/*
 * Supplies CancelOrderUseCase to Dagger from an OrderRepository2 provider. Construction only
 * stores the provider, and get() resolves it and wraps the result in a new use case, so a null
 * provider fails at get() time.
 */
package com.zalvovik.domain.factory.settings;

import com.zalvovik.domain.repository.OrderRepository2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsFactory implements Factory<CancelOrderUseCase> {
    private final Provider<OrderRepository2> settingsProvider;

    public SettingsFactory(Provider<OrderRepository2> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    @Override
    public CancelOrderUseCase get() {
        return new CancelOrderUseCase(settingsProvider.get());
    }

    public static SettingsFactory create(Provider<OrderRepository2> settingsProvider) {
        return new SettingsFactory(settingsProvider);
    }
}
