/*
 * Builds a ListingEffectHandler for Dagger from nine injected providers. The constructor and
 * create only store the providers. Each get goes through provideArguments, which pulls a value
 * from every provider and passes the values by position to a new ListingEffectHandler. The
 * AnalyticsTracker provider is read twice, so the handler receives ten arguments from nine
 * providers.
 */
package com.zalvovik.screen.listing.effects;

import com.zalvovik.analytics.AnalyticsTracker;
import com.zalvovik.domain.repository.PriceCalculator;
import com.zalvovik.domain.repository.ProductSearchRepository;
import com.zalvovik.domain.repository.ViewedProductRepository;
import com.zalvovik.domain.category.CategoryLoader;
import com.zalvovik.domain.factory.store.GetAvailableColorsUseCase;
import com.zalvovik.screen.core.navigation.Navigator;
import com.zalvovik.screen.core.banner.model.BannerUiModelMapper;
import com.zalvovik.screen.core.banner.model.CategoryStoryMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListingArgumentsFactory implements Factory {
    /**
     * Providers are held rather than values, so building this factory resolves nothing; each one
     * is asked for a value only when provideArguments runs.
     */
    private final Provider<GetAvailableColorsUseCase> cloudSource;

    private final Provider<CategoryLoader> repository;

    private final Provider<ViewedProductRepository> scheduler;

    private final Provider<CategoryStoryMapper> categoryStore;

    private final Provider<AnalyticsTracker> appConfig;

    private final Provider<Navigator> navigator;

    private final Provider<ProductSearchRepository> resourceProvider;

    private final Provider<BannerUiModelMapper> filterStore;

    private final Provider<PriceCalculator> errorMapper;

    /**
     * The providers are stored without null checks; a null provider fails only on the first get.
     */
    public ListingArgumentsFactory(Provider<GetAvailableColorsUseCase> cloudSource,
                                   Provider<CategoryLoader> repository,
                                   Provider<ViewedProductRepository> scheduler,
                                   Provider<CategoryStoryMapper> categoryStore,
                                   Provider<AnalyticsTracker> appConfig,
                                   Provider<Navigator> navigator,
                                   Provider<ProductSearchRepository> resourceProvider,
                                   Provider<BannerUiModelMapper> filterStore,
                                   Provider<PriceCalculator> errorMapper) {
        this.cloudSource = cloudSource;
        this.repository = repository;
        this.scheduler = scheduler;
        this.categoryStore = categoryStore;
        this.appConfig = appConfig;
        this.navigator = navigator;
        this.resourceProvider = resourceProvider;
        this.filterStore = filterStore;
        this.errorMapper = errorMapper;
    }

    /**
     * Each call builds a new ListingEffectHandler, because provideArguments constructs one every
     * time; this factory keeps no instance between calls.
     */
    @Override public Object get() {
        return provideArguments();
    }

    /**
     * Arguments are matched to ListingEffectHandler's constructor by position, and appConfig
     * appears fifth and ninth. Both slots take AnalyticsTracker, so a swap between them would
     * still compile. If that provider returns a new object per call, the two slots receive
     * different trackers.
     */
    public ListingEffectHandler provideArguments() {
        // the tracker provider fills two constructor parameters
        return new ListingEffectHandler(
                cloudSource.get(),
                repository.get(),
                scheduler.get(),
                categoryStore.get(),
                appConfig.get(),
                navigator.get(),
                resourceProvider.get(),
                filterStore.get(),
                appConfig.get(),
                errorMapper.get()
        );
    }

    /**
     * create takes the same nine providers in the same order as the constructor and simply
     * forwards them.
     */
    public static ListingArgumentsFactory create(Provider<GetAvailableColorsUseCase> cloudSource,
                                                 Provider<CategoryLoader> repository,
                                                 Provider<ViewedProductRepository> scheduler,
                                                 Provider<CategoryStoryMapper> categoryStore,
                                                 Provider<AnalyticsTracker> appConfig,
                                                 Provider<Navigator> navigator,
                                                 Provider<ProductSearchRepository> resourceProvider,
                                                 Provider<BannerUiModelMapper> filterStore,
                                                 Provider<PriceCalculator> errorMapper) {
        return new ListingArgumentsFactory(
                cloudSource, repository, scheduler, categoryStore, appConfig, navigator, resourceProvider,
                filterStore, errorMapper
        );
    }
}
