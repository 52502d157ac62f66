/*
 * Supplies CompleteOrderUseCase to Dagger, resolving the OrderRepository2 provider afresh on each
 * get() call. It has the same shape as the cancel-order factory and differs only in the use case
 * type it constructs.
 */
package com.zalvovik.domain.factory.settings;

import com.zalvovik.domain.repository.OrderRepository2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsStoreFactory implements Factory<CompleteOrderUseCase> {
    private final Provider<OrderRepository2> settingsProvider;

    public SettingsStoreFactory(Provider<OrderRepository2> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    @Override
    public CompleteOrderUseCase get() {
        return new CompleteOrderUseCase(settingsProvider.get());
    }

    public static SettingsStoreFactory create(Provider<OrderRepository2> settingsProvider) {
        return new SettingsStoreFactory(settingsProvider);
    }
}
