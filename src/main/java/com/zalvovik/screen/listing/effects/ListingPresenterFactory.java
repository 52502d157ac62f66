/*
 * Builds a CategoryListingPresenter for Dagger from twelve providers. Several of them carry the
 * types that other factories here supply: ListingView from ListingViewFactory, FilterPayload from
 * ListingPageFactory, Category from CategoryFactory, ListingEffectHandler from
 * ListingArgumentsFactory and ListingReducer from ListingFilterFactory. The constructor and create
 * only store the providers. Each get goes through provideListingPresenter, which resolves all
 * twelve and passes them by position to a new presenter.
 */
package com.zalvovik.screen.listing.effects;

import com.zalvovik.analytics.AnalyticsTracker;
import com.zalvovik.elm.ProgramBuilder;
import com.zalvovik.data.cloud.api.model.Category;
import com.zalvovik.domain.model.FilterPayload;
import com.zalvovik.domain.repository.PriceCalculator;
import com.zalvovik.domain.preferences.SessionStore;
import com.zalvovik.domain.factory.store.ProductListUseCase;
import com.zalvovik.screen.core.navigation.Navigator;
import com.zalvovik.screen.core.feed.ProductItemMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListingPresenterFactory implements Factory {
    /**
     * Carries the same type that ListingViewFactory.provideListingView returns, where a null value
     * is already rejected.
     */
    private final Provider<ListingView> view;

    private final Provider<ProgramBuilder> errorMapper;

    private final Provider<PriceCalculator> scheduler;

    /**
     * The FilterPayload provider is of the same type that ListingPageFactory exposes;
     * ListingFilterFactory also reads a FilterPayload for its reducer.
     */
    private final Provider<FilterPayload> listing;

    private final Provider<Category> category;

    private final Provider<ProductListUseCase> listingRepository;

    /**
     * Carries the same type as ListingArgumentsFactory.provideArguments, so resolving it may build
     * a whole ListingEffectHandler with its own ten arguments.
     */
    private final Provider<ListingEffectHandler> arguments;

    private final Provider<ProductItemMapper> filterState;

    private final Provider<SessionStore> tracker;

    private final Provider<AnalyticsTracker> appConfig;

    private final Provider<Navigator> navigator;

    /**
     * Carries the same type as ListingFilterFactory.provideFilterModel, which creates a new
     * ListingReducer on each call.
     */
    private final Provider<ListingReducer> filterModel;

    /**
     * The providers are stored without null checks, so a null provider surfaces only when a
     * presenter is first requested.
     */
    public ListingPresenterFactory(Provider<ListingView> view,
                                   Provider<ProgramBuilder> errorMapper,
                                   Provider<PriceCalculator> scheduler,
                                   Provider<FilterPayload> listing,
                                   Provider<Category> category,
                                   Provider<ProductListUseCase> listingRepository,
                                   Provider<ListingEffectHandler> arguments,
                                   Provider<ProductItemMapper> filterState,
                                   Provider<SessionStore> tracker,
                                   Provider<AnalyticsTracker> appConfig,
                                   Provider<Navigator> navigator,
                                   Provider<ListingReducer> filterModel) {
        this.view = view;
        this.errorMapper = errorMapper;
        this.scheduler = scheduler;
        this.listing = listing;
        this.category = category;
        this.listingRepository = listingRepository;
        this.arguments = arguments;
        this.filterState = filterState;
        this.tracker = tracker;
        this.appConfig = appConfig;
        this.navigator = navigator;
        this.filterModel = filterModel;
    }

    @Override public Object get() {
        return provideListingPresenter();
    }

    /**
     * Providers are read in field order and passed by position, so this argument order must follow
     * CategoryListingPresenter's constructor. Each call yields a new presenter, and any provider
     * that creates values gives it fresh ones.
     */
    public CategoryListingPresenter provideListingPresenter() {
        return new CategoryListingPresenter(
                view.get(),
                errorMapper.get(),
                scheduler.get(),
                listing.get(),
                category.get(),
                listingRepository.get(),
                arguments.get(),
                filterState.get(),
                tracker.get(),
                appConfig.get(),
                navigator.get(),
                filterModel.get()
        );
    }

    /**
     * create takes the same twelve providers in the same order as the constructor and simply
     * forwards them.
     */
    public static ListingPresenterFactory create(Provider<ListingView> view,
                                                 Provider<ProgramBuilder> errorMapper,
                                                 Provider<PriceCalculator> scheduler,
                                                 Provider<FilterPayload> listing,
                                                 Provider<Category> category,
                                                 Provider<ProductListUseCase> listingRepository,
                                                 Provider<ListingEffectHandler> arguments,
                                                 Provider<ProductItemMapper> filterState,
                                                 Provider<SessionStore> tracker,
                                                 Provider<AnalyticsTracker> appConfig,
                                                 Provider<Navigator> navigator,
                                                 Provider<ListingReducer> filterModel) {
        return new ListingPresenterFactory(
                view, errorMapper, scheduler, listing, category, listingRepository, arguments, filterState,
                tracker, appConfig, navigator, filterModel
        );
    }
}
