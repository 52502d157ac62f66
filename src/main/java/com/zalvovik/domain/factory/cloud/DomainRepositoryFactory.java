/*
 * Supplies MerchantDetailsUseCase to Dagger from an ItemRepository provider, the same dependency
 * type used for MerchantPageUseCase. The repository is fetched anew on each get(), and each call
 * constructs a separate use case object.
 */
package com.zalvovik.domain.factory.cloud;

import com.zalvovik.domain.repository.ItemRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DomainRepositoryFactory implements Factory<MerchantDetailsUseCase> {
    private final Provider<ItemRepository> repositoryProvider;

    public DomainRepositoryFactory(Provider<ItemRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public MerchantDetailsUseCase get() {
        return new MerchantDetailsUseCase(repositoryProvider.get());
    }

    public static DomainRepositoryFactory create(Provider<ItemRepository> repositoryProvider) {
        return new DomainRepositoryFactory(repositoryProvider);
    }
}
