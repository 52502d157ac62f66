/*
 * Supplies OrderDetailsUseCase to Dagger from four sources: the order and search repositories, the
 * comment API and the item repository. The providers are kept as given and resolved together in
 * get(), which returns a new use case per call.
 */
package com.zalvovik.domain.factory.settings;

import com.zalvovik.data.cloud.api.CommentApi;
import com.zalvovik.domain.repository.ItemRepository;
import com.zalvovik.domain.repository.OrderRepository2;
import com.zalvovik.domain.repository.SearchRepository2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsSyncFactory implements Factory<OrderDetailsUseCase> {
    private final Provider<OrderRepository2> settingsProvider;

    private final Provider<SearchRepository2> clientProvider;

    private final Provider<CommentApi> apiProvider;

    private final Provider<ItemRepository> repositoryProvider;

    public SettingsSyncFactory(Provider<OrderRepository2> settingsProvider, Provider<SearchRepository2> clientProvider,
            Provider<CommentApi> apiProvider, Provider<ItemRepository> repositoryProvider) {
        this.settingsProvider = settingsProvider;
        this.clientProvider = clientProvider;
        this.apiProvider = apiProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public OrderDetailsUseCase get() {
        // Evaluation runs left to right, order repository first and item repository last, so an
        // exception from an earlier provider stops the later ones from being queried. The argument
        // order must match OrderDetailsUseCase's constructor.
        return new OrderDetailsUseCase(settingsProvider.get(), clientProvider.get(), apiProvider.get(), repositoryProvider.get());
    }

    public static SettingsSyncFactory create(Provider<OrderRepository2> settingsProvider,
            Provider<SearchRepository2> clientProvider, Provider<CommentApi> apiProvider,
            Provider<ItemRepository> repositoryProvider) {
        return new SettingsSyncFactory(settingsProvider, clientProvider, apiProvider, repositoryProvider);
    }
}
