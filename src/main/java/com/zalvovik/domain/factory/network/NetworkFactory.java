/*
 * Supplies OrdersPageLoader to Dagger from an OrderRepository2 provider. The provider is resolved
 * on every get(), so each loader is a new object whose repository instance follows the provider's
 * binding scope.
 */
package com.zalvovik.domain.factory.network;

import com.zalvovik.domain.repository.OrderRepository2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkFactory implements Factory<OrdersPageLoader> {
    private final Provider<OrderRepository2> settingsProvider;

    public NetworkFactory(Provider<OrderRepository2> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    @Override
    public OrdersPageLoader get() {
        return new OrdersPageLoader(settingsProvider.get());
    }

    public static NetworkFactory create(Provider<OrderRepository2> settingsProvider) {
        return new NetworkFactory(settingsProvider);
    }
}
