/*
 * Produces FeedPageCommandHandler objects from six providers. get satisfies the raw Dagger Factory
 * interface and returns Object, while createPresenter returns the typed handler, and the static
 * create mirrors the constructor. Every request calls each provider's get() again and builds a new
 * handler.
 */
package com.zalvovik.screen.main.page.feed;

import com.zalvovik.analytics.AnalyticsTracker;
import com.zalvovik.domain.repository.CartRepository2;
import com.zalvovik.domain.repository.CatalogRepository;
import com.zalvovik.domain.repository.ViewedProductRepository;
import com.zalvovik.domain.lootbox.LootboxRewardUseCase;
import com.zalvovik.screen.core.navigation.Navigator;

import javax.inject.Provider;

public final class PageStoreFactory implements dagger.internal.Factory {
    /**
     * The providers go to FeedPageCommandHandler in declaration order: Navigator,
     * ViewedProductRepository, LootboxRewardUseCase, CatalogRepository, CartRepository2,
     * AnalyticsTracker.
     */
    private final Provider<Navigator> coreProvider;
    private final Provider<ViewedProductRepository> itemsProvider;
    private final Provider<LootboxRewardUseCase> priceProvider;
    private final Provider<CatalogRepository> storeProvider;
    private final Provider<CartRepository2> settingsProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;

    @Override
    public Object get() {
        // Because the interface is raw, callers receive Object and must cast it to
        // FeedPageCommandHandler.
        return createPresenter();
    }

    public PageStoreFactory(
            Provider<Navigator> coreProvider,
            Provider<ViewedProductRepository> itemsProvider,
            Provider<LootboxRewardUseCase> priceProvider,
            Provider<CatalogRepository> storeProvider,
            Provider<CartRepository2> settingsProvider,
            Provider<AnalyticsTracker> analyticsProvider) {
        this.coreProvider = coreProvider;
        this.itemsProvider = itemsProvider;
        this.priceProvider = priceProvider;
        this.storeProvider = storeProvider;
        this.settingsProvider = settingsProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Nothing is cached, so two calls give two separate handlers.
     */
    public FeedPageCommandHandler createPresenter() {
        return new FeedPageCommandHandler(
                coreProvider.get(),
                itemsProvider.get(),
                priceProvider.get(),
                storeProvider.get(),
                settingsProvider.get(),
                analyticsProvider.get());
    }

    /**
     * Behaves exactly like the constructor, and the arguments keep the same positions.
     */
    public static PageStoreFactory create(
            Provider<Navigator> coreProvider,
            Provider<ViewedProductRepository> itemsProvider,
            Provider<LootboxRewardUseCase> priceProvider,
            Provider<CatalogRepository> storeProvider,
            Provider<CartRepository2> settingsProvider,
            Provider<AnalyticsTracker> analyticsProvider) {
        return new PageStoreFactory(coreProvider, itemsProvider, priceProvider, storeProvider, settingsProvider, analyticsProvider);
    }

}
