/*
 * Supplies MerchantPageUseCase to Dagger, wrapping the ItemRepository obtained from its provider.
 * Nothing is resolved at construction, and each get() asks the provider again and returns a newly
 * constructed use case.
 */
package com.zalvovik.domain.factory.cloud;

import com.zalvovik.domain.repository.ItemRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DomainGatewayFactory implements Factory<MerchantPageUseCase> {
    private final Provider<ItemRepository> gatewayProvider;

    public DomainGatewayFactory(Provider<ItemRepository> gatewayProvider) {
        this.gatewayProvider = gatewayProvider;
    }

    @Override
    public MerchantPageUseCase get() {
        return new MerchantPageUseCase(gatewayProvider.get());
    }

    public static DomainGatewayFactory create(Provider<ItemRepository> gatewayProvider) {
        return new DomainGatewayFactory(gatewayProvider);
    }
}
